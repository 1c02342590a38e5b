/*
 * Reports a failed purchase to the purchase's result as an error carrying the failure's code, then
 * finishes the payment activity.
 */
package app.billing;

import callbacks.Consumer;

import failure.PurchaseFailure;

import ir.cafebazaar.flutter_poolakey.PaymentActivity;

import kotlin.Unit;

public final class PaymentCallback implements Consumer {
    public final PaymentActivity activity;

    public PaymentCallback(PaymentActivity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public Object accept(Object value) {
        PurchaseFailure failure = (PurchaseFailure) value;
        PaymentActivity.w.error("PURCHASE_FAILED", failure.getMessage(), failure.code);
        activity.finish();
        return Unit.INSTANCE;
    }
}
