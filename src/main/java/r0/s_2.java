/*
 * A byte array read in place: a the data, b the read position, c the limit; a() the bytes left.
 */
package r0;

public final class s_2 {
    public byte[] a = g0_2.b;
    public int b;
    public int c;

    // Makes room for limit bytes and reads from the start again.
    public void J(int limit) {
        K(a.length < limit ? new byte[limit] : a, limit);
    }

    public void K(byte[] data, int limit) {
        a = data;
        b = 0;
        c = limit;
    }

    public void M(int position) {
        b = position;
    }

    public int a() {
        return c - b;
    }
}
