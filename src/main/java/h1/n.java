/*
 * The RTSP client's session state: user agent o, authentication z and user info v, requests
 * pending by CSeq r, sender u, session id w; d reports an error of the session.
 */
package h1;

import android.util.SparseArray;

public final class n {
    public final String o;
    public Authentication z;
    public String v;
    public final SparseArray r = new SparseArray();
    public final Sender u;
    public String w;
    public Throwable error;

    public n(String userAgent, Sender sender) {
        this.o = userAgent;
        this.u = sender;
    }

    // The session's owner reads the last error from error.
    public static void d(n client, Throwable error) {
        client.error = error;
    }
}
