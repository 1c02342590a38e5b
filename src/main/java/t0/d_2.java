/*
 * State checks: p fails with IllegalStateException when its condition is false.
 */
package t0;

import runtime.Checks;

public final class d_2 extends Checks {
    public static void p(boolean condition) {
        if (!condition) {
            fail(null);
        }
    }
}
