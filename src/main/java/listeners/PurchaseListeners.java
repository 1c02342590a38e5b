/*
 * The handlers of a purchased or subscribed products query; see ProductListeners.
 */
package listeners;

public final class PurchaseListeners extends ProductListeners {
}
