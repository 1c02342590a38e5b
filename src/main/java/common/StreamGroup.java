/*
 * A group of tracks of one kind that a period offers, by their formats.
 */
package common;

public final class StreamGroup {
    public final MediaFormat[] formats;

    public StreamGroup(MediaFormat... formats) {
        this.formats = formats;
    }
}
