/*
 * Null-safe equality.
 */
package util;

public final class Equality {
    public static boolean areEqual(Object a, Object b) {
        // Two nulls are equal; a null and a non-null never are.
        return a == null ? b == null : a.equals(b);
    }
}
