/*
 * Callback that merges three Object arguments into a single result.
 */
package callbacks;

import core.Callback;

public interface TripleCombiner extends Callback {
    Object merge(Object v1, Object v2, Object v3);
}
