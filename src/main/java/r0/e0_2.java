/*
 * Turns stream timestamps into playback time: b gives a 90 kHz timestamp in microseconds.
 */
package r0;

public final class e0_2 {
    public long b(long time90kHz) {
        return time90kHz * 1000000L / 90000L;
    }
}
