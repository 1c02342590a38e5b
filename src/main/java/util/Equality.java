/*
 * Null-safe equality, with numbers compared by value whatever their boxed type.
 */
package util;

public final class Equality {
    public static boolean areEqual(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) {
            return ((Number) a).doubleValue() == ((Number) b).doubleValue();
        }
        return a == null ? b == null : a.equals(b);
    }
}
