/*
 * Gives an RTSP header name its canonical spelling, so "cseq" and "CSeq" name one header.
 */
package headers;

public final class HeaderNames {
    static final String[] NAMES = ("Accept Allow Authorization Bandwidth Blocksize Cache-Control Connection"
            + " Content-Base Content-Encoding Content-Language Content-Length Content-Location Content-Type"
            + " CSeq Date Expires Location Proxy-Authenticate Proxy-Require Public Range RTP-Info"
            + " RTCP-Interval Scale Session Speed Supported Timestamp Transport User-Agent Via WWW-Authenticate")
            .split(" ");

    // A name the RTSP specification does not list is kept as given.
    public static String normalize(String name) {
        for (String known : NAMES) {
            if (known.equalsIgnoreCase(name)) {
                return known;
            }
        }
        return name;
    }
}
