/*
 * The input an extractor reads: a stream's bytes, with the read position and the total length.
 */
package t1;

public final class ExtractorInput {
    final byte[] bytes;
    long position;

    public ExtractorInput(byte[] bytes) {
        this.bytes = bytes;
    }

    public long getPosition() {
        return position;
    }

    public long getLength() {
        return bytes.length;
    }

    // Reads length bytes into target at offset, moving the position past them.
    public void readFully(byte[] target, int offset, int length) {
        System.arraycopy(bytes, (int) position, target, offset, length);
        position += length;
    }
}
