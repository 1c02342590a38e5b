/*
 * The RTSP client's session state: user agent, authentication and user info, requests pending by
 * CSeq, sender, session id; reportError reports an error of the session.
 */
package h1;

import android.util.SparseArray;

public final class RtspClient {
    public final String userAgent;
    public Authentication authentication;
    public String userInfo;
    public final SparseArray pendingRequests = new SparseArray();
    public final Sender sender;
    public String sessionId;
    public Throwable error;

    public RtspClient(String userAgent, Sender sender) {
        this.userAgent = userAgent;
        this.sender = sender;
    }

    // The session's owner reads the last error from error.
    public static void reportError(RtspClient client, Throwable error) {
        client.error = error;
    }
}
