/*
 * Callback that merges two Object arguments into a single result.
 */
package callbacks;

import core.Callback;

public interface Combiner extends Callback {
    Object combine(Object arg1, Object arg2);
}
