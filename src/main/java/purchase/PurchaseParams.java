/*
 * What the app asks to buy: the product, its payload, an optional dynamic price token and the
 * cutout mode of the purchase screen.
 */
package purchase;

public final class PurchaseParams {
    public final String productId;
    public final String payload;
    public final String dynamicPriceToken;
    public final boolean cutoutModeIsShortEdges;

    public PurchaseParams(String productId, String payload, String dynamicPriceToken, boolean cutoutModeIsShortEdges) {
        this.productId = productId;
        this.payload = payload;
        this.dynamicPriceToken = dynamicPriceToken;
        this.cutoutModeIsShortEdges = cutoutModeIsShortEdges;
    }
}
