/*
 * A seek step's result: type 0 found (at position), -1 target before time, -2 target after time
 * (go on from position), -3 (d) no timestamp in range.
 */
package t1;

public final class i_2 {
    public static final i_2 d = new i_2(-3, -9223372036854775807L, -1);
    public final int type;
    public final long time;
    public final long position;

    public i_2(int type, long time, long position) {
        this.type = type;
        this.time = time;
        this.position = position;
    }
}
