/*
 * Starts an in-app purchase by sending a binder transaction to a remote billing service and
 * launching the purchase screen it returns. Each of the three launch methods writes the package
 * name, product and payload into a Parcel in a fixed order. Each then reads back an optional
 * Bundle and reports a non-zero RESPONSE_CODE as a failure through a PaymentCallback. Otherwise it
 * launches BUY_INTENT through one of the request's launchers. The two plain launch methods refuse
 * requests that carry a dynamic price token, and only launchDynamicPriceBuyIntent sends that
 * token.
 */
package payment;

import app.billing.PaymentCallback;
import app.billing.PaymentCompanion;
import app.platform.PurchaseRequest;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.os.Parcel;

import callbacks.Consumer;

import failure.PurchaseFailure;

import flow.FailureHandler;
import flow.ResultLauncher;

import ir.cafebazaar.flutter_poolakey.PaymentActivity;

import kotlin.Unit;

import purchase.PurchaseParams;

import types.PurchaseTypes;

import util.Equality;

import vending.BillingService;
import vending.BillingServiceProxy;
import vending.BillingServiceStub;

public final class PurchaseFlow {
    /**
     * Supplies the package name written into every transaction; the no-argument constructor leaves
     * it null, so it must be assigned before any launch method runs.
     */
    public Activity activity;

    public PurchaseFlow(Activity activity) {
        this.activity = activity;
    }

    /**
     * Sends transaction code 3 and expects BUY_INTENT to be a PendingIntent, whose IntentSender
     * goes to the request's senderLauncher. It returns without launching when the token check, the
     * response code or the BUY_INTENT lookup fails.
     */
    public void launchBuyIntentSender(PurchaseRequest request, BillingService billingService, FailureHandler failureHandler) {
        try {
            PurchaseParams params = (PurchaseParams) request.params;
            PaymentActivity paymentActivity = ((PaymentCallback) request.callback).activity;
            String dynamicPriceToken = params.dynamicPriceToken;
            // A non-empty dynamic price token is rejected with PurchaseFailure(3) before any
            // parcel is built; a null or empty token continues into the normal flow.
            if (dynamicPriceToken != null && dynamicPriceToken.length() != 0) {
                PaymentCompanion companion = PaymentActivity.t;
                Consumer consumer = new PaymentCallback(paymentActivity, 3);
                Unit unit = Unit.INSTANCE;
                consumer.accept(new PurchaseFailure(3));
                return;
            }
            int purchaseType = request.purchaseType;
            String packageName = activity.getPackageName();
            String productId = params.productId;
            String type = PurchaseTypes.nameOf(purchaseType);
            String payload = params.payload;
            BillingServiceProxy proxy = (BillingServiceProxy) billingService;
            // Both parcels come from the shared pool and are returned by the finally block even
            // when transact or unmarshalling throws.
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            Bundle bundle;
            Bundle response;
            try {
                // The write order below is the wire format the remote side reads: interface token,
                // an int, then package name, product id, purchase type and payload. Reordering or
                // dropping one write shifts every field after it.
                data.writeInterfaceToken("com.android.vending.billing.IInAppBillingService");
                data.writeInt(3);
                data.writeString(packageName);
                data.writeString(productId);
                data.writeString(type);
                data.writeString(payload);
                if (!proxy.remote.transact(3, data, reply, 0)) {
                    int fallbackCode = BillingServiceStub.fallbackCode;
                }
                // Rethrows any exception the remote side wrote into the reply before the result is
                // read, so remote failures reach the catch at the end of the method.
                reply.readException();
                int readInt = reply.readInt();
                bundle = null;
                // The reply carries a presence flag before the Bundle: 0 means no Bundle follows,
                // so response stays null and the method ends without calling either the payment
                // callback or failureHandler.
                if (readInt != 0) {
                    response = Bundle.CREATOR.createFromParcel(reply);
                } else {
                    response = null;
                }
            } finally {
                reply.recycle();
                data.recycle();
            }
            if (response != null) {
                // Any RESPONSE_CODE that Equality.areEqual does not match to 0 is reported as
                // PurchaseFailure(4) through a new PaymentCallback, and nulling response skips the
                // launch step.
                if (!Equality.areEqual(response.get("RESPONSE_CODE"), 0)) {
                    PaymentCompanion companion = PaymentActivity.t;
                    Consumer consumer = new PaymentCallback(paymentActivity, 3);
                    Unit unit = Unit.INSTANCE;
                    consumer.accept(new PurchaseFailure(4));
                    response = null;
                }
            } else {
                response = null;
            }
            if (response != null) {
                // A successful response without BUY_INTENT goes to failureHandler rather than the
                // payment callback; bundle then stays null, so nothing is launched.
                if (response.getParcelable("BUY_INTENT") != null) {
                    bundle = response;
                } else {
                    failureHandler.onFailure();
                }
                if (bundle != null) {
                    PendingIntent pendingIntent = (PendingIntent) bundle.getParcelable("BUY_INTENT");
                    if (pendingIntent != null) {
                        ResultLauncher senderLauncher = (ResultLauncher) request.senderLauncher;
                        IntentSender intentSender = pendingIntent.getIntentSender();
                        senderLauncher.launch(intentSender);
                    }
                }
            }
        } catch (Throwable thrown) {
            // Every throwable reaches the caller unchanged rather than wrapped, including a
            // RemoteException from transact or a ClassCastException from casting the request's
            // fields.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Same flow as launchBuyIntentSender, but it sends transaction code 6 and reads BUY_INTENT as
     * an Intent, which it starts through the request's intentLauncher instead of its
     * senderLauncher.
     */
    public void launchBuyIntentActivity(PurchaseRequest request, BillingService billingService, FailureHandler failureHandler) {
        try {
            PurchaseParams params = (PurchaseParams) request.params;
            PaymentActivity paymentActivity = ((PaymentCallback) request.callback).activity;
            String dynamicPriceToken = params.dynamicPriceToken;
            if (dynamicPriceToken != null && dynamicPriceToken.length() != 0) {
                PaymentCompanion companion = PaymentActivity.t;
                Consumer consumer = new PaymentCallback(paymentActivity, 3);
                Unit unit = Unit.INSTANCE;
                consumer.accept(new PurchaseFailure(3));
                return;
            }
            int purchaseType = request.purchaseType;
            String packageName = activity.getPackageName();
            String productId = params.productId;
            String type = PurchaseTypes.nameOf(purchaseType);
            String payload = params.payload;
            BillingServiceProxy proxy = (BillingServiceProxy) billingService;
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            Bundle bundle;
            Bundle response;
            try {
                data.writeInterfaceToken("com.android.vending.billing.IInAppBillingService");
                data.writeInt(3);
                data.writeString(packageName);
                data.writeString(productId);
                data.writeString(type);
                data.writeString(payload);
                if (!proxy.remote.transact(6, data, reply, 0)) {
                    int fallbackCode = BillingServiceStub.fallbackCode;
                }
                reply.readException();
                int readInt = reply.readInt();
                bundle = null;
                if (readInt != 0) {
                    response = Bundle.CREATOR.createFromParcel(reply);
                } else {
                    response = null;
                }
            } finally {
                reply.recycle();
                data.recycle();
            }
            if (response != null) {
                if (!Equality.areEqual(response.get("RESPONSE_CODE"), 0)) {
                    PaymentCompanion companion = PaymentActivity.t;
                    Consumer consumer = new PaymentCallback(paymentActivity, 3);
                    Unit unit = Unit.INSTANCE;
                    consumer.accept(new PurchaseFailure(4));
                    response = null;
                }
            } else {
                response = null;
            }
            if (response != null) {
                if (response.getParcelable("BUY_INTENT") != null) {
                    bundle = response;
                } else {
                    failureHandler.onFailure();
                }
                if (bundle != null) {
                    Intent intent = (Intent) bundle.getParcelable("BUY_INTENT");
                    if (intent != null) {
                        ((ResultLauncher) request.intentLauncher).launch(intent);
                    }
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Sends the dynamic price token with transaction code 8 and never checks the token itself, so
     * whatever value params holds is sent, null included. No purchase type string is written for
     * this transaction.
     */
    public void launchDynamicPriceBuyIntent(PurchaseRequest request, BillingService billingService, FailureHandler failureHandler) {
        try {
            PurchaseParams params = (PurchaseParams) request.params;
            // The extras Bundle travels after the payload and carries both the token and the
            // short-edges cutout flag from params.
            Bundle extras = new Bundle();
            extras.putString("DYNAMIC_PRICE_TOKEN", params.dynamicPriceToken);
            extras.putBoolean("CUTOUT_MODE_IS_SHORT_EDGES", params.cutoutModeIsShortEdges);
            PaymentCallback callback = (PaymentCallback) request.callback;
            String packageName = activity.getPackageName();
            String productId = params.productId;
            String payload = params.payload;
            BillingServiceProxy proxy = (BillingServiceProxy) billingService;
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            Bundle bundle;
            Bundle response;
            try {
                data.writeInterfaceToken("com.android.vending.billing.IInAppBillingService");
                data.writeInt(3);
                data.writeString(packageName);
                data.writeString(productId);
                data.writeString(payload);
                // Writes 1 as the presence flag for the Bundle that follows, the same convention
                // the reply uses, so the remote side reads the extras.
                data.writeInt(1);
                extras.writeToParcel(data, 0);
                if (!proxy.remote.transact(8, data, reply, 0)) {
                    int fallbackCode = BillingServiceStub.fallbackCode;
                }
                reply.readException();
                int readInt = reply.readInt();
                bundle = null;
                if (readInt != 0) {
                    response = Bundle.CREATOR.createFromParcel(reply);
                } else {
                    response = null;
                }
            } finally {
                reply.recycle();
                data.recycle();
            }
            if (response != null) {
                if (!Equality.areEqual(response.get("RESPONSE_CODE"), 0)) {
                    // The callback's activity is read only on this failure path, whereas the other
                    // two methods read it at the start.
                    PaymentActivity paymentActivity = callback.activity;
                    PaymentCompanion companion = PaymentActivity.t;
                    Consumer consumer = new PaymentCallback(paymentActivity, 3);
                    Unit unit = Unit.INSTANCE;
                    consumer.accept(new PurchaseFailure(4));
                    response = null;
                }
            } else {
                response = null;
            }
            if (response != null) {
                if (response.getParcelable("BUY_INTENT") != null) {
                    bundle = response;
                } else {
                    failureHandler.onFailure();
                }
                if (bundle != null) {
                    Intent intent = (Intent) bundle.getParcelable("BUY_INTENT");
                    if (intent != null) {
                        ((ResultLauncher) request.intentLauncher).launch(intent);
                    }
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public PurchaseFlow() {}

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so any Throwable, checked or not, propagates as is. The
        // RuntimeException return type lets callers write throw sneakyThrow(...), so the compiler
        // sees the branch end.
        throw (T) thrown;
    }
}
