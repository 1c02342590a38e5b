/*
 * Fails a check that the code has found false, throwing IllegalStateException with its label.
 */
package runtime;

public class Checks {
    public static void fail(String message) {
        throw new IllegalStateException(message);
    }
}
