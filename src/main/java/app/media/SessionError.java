/*
 * The callbacks of a DRM session that failed: its error and error code.
 */
package app.media;

public final class SessionError {
    public final SchemeException error;
    public final int code;

    public SessionError(SchemeException error, int code) {
        this.error = error;
        this.code = code;
    }
}
