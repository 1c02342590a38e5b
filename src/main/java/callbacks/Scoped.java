/*
 * Marker interface extending Callback, adding no methods of its own.
 */
package callbacks;

import core.Callback;

public interface Scoped extends Callback {
}
