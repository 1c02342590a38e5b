/*
 * An RTSP request: a the URI, b the method number (h1.c0_2.METHODS: 0 unset, ANNOUNCE 1 to
 * TEARDOWN 12), c the headers, d the body.
 */
package h1;

import android.net.Uri;

public final class d0_2 {
    public final Uri a;
    public final int b;
    public final o c;
    public final String d;

    public d0_2(Uri a, int b, o c, String d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }
}
