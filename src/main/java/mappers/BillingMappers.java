/*
 * Turns billing records into the maps sent to Dart, one key per field of the record.
 */
package mappers;

import collections.Maps;

import java.util.HashMap;

import models.PurchaseRecord;
import models.SkuRecord;

import tuples.KeyValue;

public final class BillingMappers {
    /**
     * Nine keys, each the name of a PurchaseRecord field; purchaseState and purchaseTime keep
     * their numeric values, and the other seven are strings.
     */
    public static HashMap purchaseToMap(PurchaseRecord r) {
        return Maps.hashMapOf(new KeyValue[]{
            new KeyValue("orderId", r.orderId),
            new KeyValue("purchaseToken", r.purchaseToken),
            new KeyValue("payload", r.payload),
            new KeyValue("packageName", r.packageName),
            new KeyValue("purchaseState", r.purchaseState),
            new KeyValue("purchaseTime", r.purchaseTime),
            new KeyValue("productId", r.productId),
            new KeyValue("originalJson", r.originalJson),
            new KeyValue("dataSignature", r.dataSignature),
        });
    }

    /**
     * Five keys, one per SkuRecord field; price goes to Dart as the text the record holds, not
     * parsed into a number.
     */
    public static HashMap skuToMap(SkuRecord r) {
        return Maps.hashMapOf(new KeyValue[]{
            new KeyValue("sku", r.sku),
            new KeyValue("type", r.type),
            new KeyValue("price", r.price),
            new KeyValue("title", r.title),
            new KeyValue("description", r.description),
        });
    }
}
