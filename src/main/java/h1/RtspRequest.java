/*
 * An RTSP request: the URI, the method number (h1.RtspMessageUtil.METHODS: 0 unset, ANNOUNCE 1 to
 * TEARDOWN 12), the headers and the body.
 */
package h1;

import android.net.Uri;

public final class RtspRequest {
    public final Uri uri;
    public final int method;
    public final RtspHeaders headers;
    public final String body;

    public RtspRequest(Uri uri, int method, RtspHeaders headers, String body) {
        this.uri = uri;
        this.method = method;
        this.headers = headers;
        this.body = body;
    }
}
