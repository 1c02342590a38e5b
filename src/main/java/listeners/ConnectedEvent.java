/*
 * The handlers of a trial check made once the store is connected; see ProductListeners.
 */
package listeners;

public final class ConnectedEvent extends ProductListeners {
}
