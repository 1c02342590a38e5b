/*
 * One purchase to launch: its parameters, the callback that hears its failure, its type and the two
 * launchers that start the store's purchase screen.
 */
package app.platform;

public final class PurchaseRequest {
    public final Object params;
    public final Object callback;
    public final int purchaseType;
    public final Object senderLauncher;
    public final Object intentLauncher;

    public PurchaseRequest(Object params, Object callback, int purchaseType, Object senderLauncher, Object intentLauncher) {
        this.params = params;
        this.callback = callback;
        this.purchaseType = purchaseType;
        this.senderLauncher = senderLauncher;
        this.intentLauncher = intentLauncher;
    }
}
