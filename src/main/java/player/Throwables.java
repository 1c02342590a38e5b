/*
 * Rethrows any throwable, checked or not, without wrapping it.
 */
package player;

public final class Throwables {
    public static <T extends Throwable> void rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
