/*
 * A seek step's result: type 0 found (at position), -1 target before time, -2 target after time
 * (go on from position), -3 (NO_TIMESTAMP) no timestamp in range.
 */
package t1;

public final class SeekResult {
    public static final SeekResult NO_TIMESTAMP = new SeekResult(-3, -9223372036854775807L, -1);
    public final int type;
    public final long time;
    public final long position;

    public SeekResult(int type, long time, long position) {
        this.type = type;
        this.time = time;
        this.position = position;
    }
}
