/*
 * Shared constants of the media code: b is the empty byte array.
 */
package r0;

public final class g0_2 {
    public static final byte[] b = new byte[0];
}
