/*
 * A byte array read in place: data the bytes, read from position up to limit; bytesLeft() the
 * bytes left.
 */
package r0;

public final class ParsableByteArray {
    public byte[] data = MediaConstants.EMPTY_BYTE_ARRAY;
    public int position;
    public int limit;

    // Makes room for limit bytes and reads from the start again.
    public void reset(int limit) {
        reset(data.length < limit ? new byte[limit] : data, limit);
    }

    public void reset(byte[] data, int limit) {
        this.data = data;
        position = 0;
        this.limit = limit;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int bytesLeft() {
        return limit - position;
    }
}
