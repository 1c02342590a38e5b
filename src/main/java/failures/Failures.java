/*
 * Fails with a message and the exception that caused it; see runtime.Checks.
 */
package failures;

public final class Failures extends runtime.Checks {
    public static void raise(String message, Throwable cause) {
        throw new IllegalStateException(message, cause);
    }
}
