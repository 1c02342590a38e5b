/*
 * Turns stream timestamps into playback time: adjustTsTimestamp gives a 90 kHz timestamp in
 * microseconds.
 */
package r0;

public final class TimestampAdjuster {
    public long adjustTsTimestamp(long time90kHz) {
        return time90kHz * 1000000L / 90000L;
    }
}
