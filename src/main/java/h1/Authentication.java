/*
 * What an RTSP server asked for in its WWW-Authenticate header: Basic, or Digest with realm, nonce
 * and opaque; b gives the Authorization value for a request.
 */
package h1;

import android.net.Uri;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;

public final class Authentication {
    public final boolean digest;
    public final String realm;
    public final String nonce;
    public final String opaque;

    public Authentication(boolean digest, String realm, String nonce, String opaque) {
        this.digest = digest;
        this.realm = realm;
        this.nonce = nonce;
        this.opaque = opaque;
    }

    // userInfo is "user:password"; without the colon it cannot be read.
    public String b(String userInfo, Uri uri, int method) throws o0.g0_2 {
        int colon = userInfo.indexOf(':');
        if (colon < 0) {
            throw new o0.g0_2("No password in user info", null);
        }
        if (!digest) {
            return "Basic " + Base64.getEncoder().encodeToString(userInfo.getBytes(StandardCharsets.UTF_8));
        }
        String user = userInfo.substring(0, colon);
        try {
            String response = md5(md5(user + ":" + realm + ":" + userInfo.substring(colon + 1)) + ":" + nonce
                    + ":" + md5(c0_2.METHODS[method] + ":" + uri));
            return "Digest username=\"" + user + "\", realm=\"" + realm + "\", nonce=\"" + nonce + "\", uri=\""
                    + uri + "\", response=\"" + response + "\"" + (opaque == null ? "" : ", opaque=\"" + opaque + "\"");
        } catch (NoSuchAlgorithmException e) {
            throw new o0.g0_2("No MD5 digest", e);
        }
    }

    static String md5(String text) throws NoSuchAlgorithmException {
        byte[] hash = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
        return String.format("%032x", new BigInteger(1, hash));
    }
}
