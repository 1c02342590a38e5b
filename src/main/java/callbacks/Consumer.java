/*
 * Callback that takes one value in accept and returns an Object.
 */
package callbacks;

import core.Callback;

public interface Consumer extends Callback {
    Object accept(Object value);
}
