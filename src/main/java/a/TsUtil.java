/*
 * Reads MPEG transport stream packets: readPcrFromPacket gives a packet's program clock reference
 * (90 kHz).
 */
package a;

import r0.ParsableByteArray;

public final class TsUtil {
    // The 188-byte packet at start must carry pid and an adaptation field with the PCR flag;
    // otherwise the time is unset.
    public static long readPcrFromPacket(ParsableByteArray data, int start, int pid) {
        byte[] p = data.data;
        if ((((p[start + 1] & 0x1F) << 8) | (p[start + 2] & 0xFF)) != pid || (p[start + 3] & 0x20) == 0
                || (p[start + 4] & 0xFF) < 7 || (p[start + 5] & 0x10) == 0) {
            return -9223372036854775807L;
        }
        return (p[start + 6] & 0xFFL) << 25 | (p[start + 7] & 0xFFL) << 17 | (p[start + 8] & 0xFFL) << 9
                | (p[start + 9] & 0xFFL) << 1 | (p[start + 10] & 0xFFL) >> 7;
    }
}
