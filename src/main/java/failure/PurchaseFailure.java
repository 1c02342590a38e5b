/*
 * A purchase that failed, with the code saying why (3 dynamic price refused, 4 store refused).
 */
package failure;

public final class PurchaseFailure extends Exception {
    public final int code;

    public PurchaseFailure(int code) {
        super("Purchase failed with code " + code);
        this.code = code;
    }
}
