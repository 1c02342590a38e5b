/*
 * The credentials scheme of an RTSP client; authorizationValue gives the Basic Authorization value
 * for a request.
 */
package h1;

import android.net.Uri;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

public final class Authentication {
    // userInfo is "user:password"; without the colon it cannot be read.
    public String authorizationValue(String userInfo, Uri uri, int method) throws o0.ParserException {
        if (userInfo.indexOf(':') < 0) {
            throw new o0.ParserException("No password in user info", null);
        }
        return "Basic " + Base64.getEncoder().encodeToString(userInfo.getBytes(StandardCharsets.UTF_8));
    }
}
