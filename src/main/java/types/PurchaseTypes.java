/*
 * The store's name of a purchase type: 0 in-app products, any other subscriptions.
 */
package types;

public final class PurchaseTypes {
    public static String nameOf(int type) {
        return type == 0 ? "inapp" : "subs";
    }
}
