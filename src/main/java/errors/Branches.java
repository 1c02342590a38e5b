/*
 * Fails when a switch meets a value that none of its branches covers; see runtime.Checks.
 */
package errors;

public final class Branches extends runtime.Checks {
    public static void fail() {
        fail("No branch matched");
    }
}
