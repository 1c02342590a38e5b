/*
 * State checks: checkState fails with IllegalStateException when its condition is false.
 */
package t0;

import runtime.Checks;

public final class Assertions extends Checks {
    public static void checkState(boolean condition) {
        if (!condition) {
            fail(null);
        }
    }
}
