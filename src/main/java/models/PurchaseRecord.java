/*
 * One purchase the store reports.
 */
package models;

public final class PurchaseRecord {
    public final String orderId;
    public final String purchaseToken;
    public final String payload;
    public final String packageName;
    /**
     * A numeric state code, passed to Dart unchanged by BillingMappers.purchaseToMap.
     */
    public final int purchaseState;
    public final long purchaseTime;
    public final String productId;
    public final String originalJson;
    public final String dataSignature;

    /**
     * Arguments are positional in field order, and seven of them are strings, so a caller must
     * keep this order, for example purchaseToken before payload and originalJson before
     * dataSignature.
     */
    public PurchaseRecord(String orderId, String purchaseToken, String payload, String packageName, int purchaseState, long purchaseTime, String productId, String originalJson, String dataSignature) {
        this.orderId = orderId;
        this.purchaseToken = purchaseToken;
        this.payload = payload;
        this.packageName = packageName;
        this.purchaseState = purchaseState;
        this.purchaseTime = purchaseTime;
        this.productId = productId;
        this.originalJson = originalJson;
        this.dataSignature = dataSignature;
    }
}
