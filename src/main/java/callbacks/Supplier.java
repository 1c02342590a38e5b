/*
 * Callback that produces a value through supply, taking no arguments.
 */
package callbacks;

import core.Callback;

public interface Supplier extends Callback {
    Object supply();
}
