/*
 * A media format; drmData is set only for protected content.
 */
package common;

public final class MediaFormat {
    public final Object drmData;

    public MediaFormat(Object drmData) {
        this.drmData = drmData;
    }
}
