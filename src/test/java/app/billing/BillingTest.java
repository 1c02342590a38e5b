/*
 * Billing through the plug-in's calls; the store's billing stand-in answers unpaid.
 */
package app.billing;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.PendingIntent;
import android.content.Intent;
import app.platform.PurchaseRequest;
import com.android.vending.billing.StoreBillingService;
import flow.FailureHandler;
import flow.ResultLauncher;
import io.flutter.embedding.engine.DartSide;
import ir.cafebazaar.flutter_poolakey.PaymentActivity;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import listeners.ConnectedEvent;
import listeners.ProductListeners;
import listeners.PurchaseListeners;
import listeners.TaskEvent;
import messaging.PlatformChannel;
import models.PurchaseRecord;
import models.SkuRecord;
import models.TrialInfo;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import payment.PurchaseFlow;
import plugin.bridge.TaskDispatcher;
import purchase.PurchaseParams;
import vending.BillingServiceProxy;

/**
 * Robolectric runs the activity, broadcast and intent code on the JVM.
 */
@RunWith(RobolectricTestRunner.class)
public class BillingTest {
    /** The channel result: what the last call replied. */
    static final class Result implements results.ResultCallback {
        final List<Object> got = new ArrayList<>();

        public void success(Object r) { got.add(r); }

        public void error(String code, String message, Object details) { got.addAll(Arrays.asList(code, message, details)); }
    }

    /**
     * JUnit makes a new test instance for each test method, so got starts empty in every test.
     */
    final Result result = new Result();

    @Test
    public void connectionStateReachesDart() {
        // DartSide.heard is static and shared by all tests, so it is cleared to leave only this
        // test's two messages.
        DartSide.heard.clear();
        BillingConnection connection = new BillingConnection(new PlatformChannel("billing"));
        // Kind 0 sends connectionSucceed and kind 1 sends disconnected; each message goes out with
        // the channel name and a null argument.
        new ConnectionCallbacks(connection, 0).supply();
        new ConnectionCallbacks(connection, 1).supply();
        assertEquals("[[billing, connectionSucceed, null], [billing, disconnected, null]]", DartSide.heard.toString());
    }

    @Test
    public void purchasedAndSubscribedProducts() {
        PurchaseListeners purchased = new PurchaseListeners();
        // Kind 7 answers purchased products: each record becomes a map, so "gold" ends up under
        // productId and 5L under purchaseTime, and the list of maps is got[0].
        new BillingCallbacks(result, 7).accept(purchased);
        purchased.onSuccess.accept(List.of(new PurchaseRecord("o1", "t1", "p", "pkg", 0, 5L, "gold", "{}", "sig")));
        Map map = (Map) ((List) result.got.get(0)).get(0);
        assertEquals("gold", map.get("productId"));
        assertEquals(5L, map.get("purchaseTime"));
        PurchaseListeners subscribed = new PurchaseListeners();
        // Kind 11 answers subscribed products. The empty success list becomes got[1], and the
        // error fills entries 2 to 4 with the code, the exception's toString and null.
        new BillingCallbacks(result, 11).accept(subscribed);
        subscribed.onSuccess.accept(List.of());
        subscribed.onError.accept(new IllegalStateException("down"));
        assertEquals(List.of(), result.got.get(1));
        assertEquals(Arrays.asList("QUERY_SUBSCRIBED_PRODUCT_FAILED", "java.lang.IllegalStateException: down", null), result.got.subList(2, 5));
        // The purchased-products error comes after those, so its code is at index 5.
        purchased.onError.accept(new RuntimeException("x"));
        assertEquals("QUERY_PURCHASED_PRODUCT_FAILED", result.got.get(5));
    }

    @Test
    public void skuDetails() {
        ProductListeners inApp = new ProductListeners();
        ProductListeners subs = new ProductListeners();
        // Kind 10 answers in-app SKU details and kind 0 answers subscription details. The two
        // success lists are got[0] and got[1]. The in-app error fills entries 2 to 4, so the
        // subscription error's code is at 5.
        new BillingCallbacks(result, 10).accept(inApp);
        new BillingCallbacks(result, 0).accept(subs);
        inApp.onSuccess.accept(List.of(new SkuRecord("gold", "inapp", "10", "Gold", "d")));
        subs.onSuccess.accept(List.of(new SkuRecord("vip", "subs", "20", "VIP", "d")));
        inApp.onError.accept(new RuntimeException());
        subs.onError.accept(new RuntimeException());
        assertEquals("Gold", ((Map) ((List) result.got.get(0)).get(0)).get("title"));
        assertEquals("vip", ((Map) ((List) result.got.get(1)).get(0)).get("sku"));
        assertEquals("QUERY_GET_IN_APP_SKU_DETAILS_FAILED", result.got.get(2));
        assertEquals("QUERY_GET_SUBSCRIPTION_SKU_DETAILS_FAILED", result.got.get(5));
    }

    @Test
    public void trialCheckAndConsume() {
        ConnectedEvent trial = new ConnectedEvent();
        new BillingCallbacks(result, 9).accept(trial);
        // Kind 9 answers the trial check: TrialInfo(true, 7) becomes a two-key map.
        trial.onSuccess.accept(new TrialInfo(true, 7));
        assertEquals(Map.of("isAvailable", true, "trialPeriodDays", 7), result.got.get(0));
        trial.onError.accept(new RuntimeException());
        assertEquals("CHECK_TRIAL_FAILED", result.got.get(1));
        TaskEvent consume = new TaskEvent();
        // Kind 12 answers consume. The trial error took entries 1 to 3, so the consume success
        // reply true is at index 4 and its error code is at 5.
        new BillingCallbacks(result, 12).accept(consume);
        consume.onSuccess.supply();
        consume.onError.accept(new RuntimeException());
        assertEquals(Arrays.asList(true, "CONSUME_FAILED"), result.got.subList(4, 6));
    }

    @Test
    public void purchaseAgainstTheStore() {
        // PaymentActivity.w is the static result that the purchase flow replies to.
        PaymentActivity activity = Robolectric.buildActivity(PaymentActivity.class).setup().get();
        PaymentActivity.w = result;
        StoreBillingService store = new StoreBillingService();
        BillingServiceProxy service = new BillingServiceProxy(store);
        // The launcher carries request code 9, which is checked against the intent-sender request
        // below.
        ResultLauncher launcher = new ResultLauncher(activity, 9);
        // An array, so that the lambda can count the failure-handler calls.
        int[] failures = new int[1];
        FailureHandler h = () -> failures[0]++;
        PurchaseFlow flow = new PurchaseFlow(activity);
        // A kind-0 request with no dynamic price token.
        PurchaseRequest plain = new PurchaseRequest(new PurchaseParams("gold", "p", null, true), new PaymentCallback(activity, 3), 0, launcher, launcher);
        // Unpaid: each launch method reports PurchaseFailure(4) and finishes the activity.
        flow.launchBuyIntentSender(plain, service, h);
        flow.launchBuyIntentActivity(plain, service, h);
        flow.launchDynamicPriceBuyIntent(plain, service, h);
        // Each of the three launches reports a three-entry error, which makes 9 entries.
        assertEquals(Arrays.asList("PURCHASE_FAILED", "Purchase failed with code 4", 4), result.got.subList(0, 3));
        assertEquals(9, result.got.size());
        assertTrue(activity.isFinishing());
        // store.received keeps the arguments of each store call in order, one list per launch
        // method.
        assertEquals(Arrays.asList(3, 3, activity.getPackageName(), "gold", "inapp", "p", null), store.received.get(0));
        assertEquals(6, store.received.get(1).get(0));
        assertEquals(true, ((android.os.Bundle) store.received.get(2).get(6)).getBoolean("CUTOUT_MODE_IS_SHORT_EDGES"));
        // A dynamic price token is refused by the two plain methods before any transaction.
        PurchaseRequest dynamic = new PurchaseRequest(new PurchaseParams("gold", "p", "tok", false), new PaymentCallback(activity, 3), 1, launcher, launcher);
        flow.launchBuyIntentSender(dynamic, service, h);
        // The refusal is a three-entry error whose details are 3, so it lands at got[11]. The
        // store count staying at 3 shows that the store was not called.
        assertEquals(3, result.got.get(11));
        assertEquals(3, store.received.size());
        // A Long 0 is not the Integer 0 of a paid answer.
        store.responseCode = 0L;
        flow.launchBuyIntentActivity(plain, service, h);
        assertEquals(4, result.got.get(14));
        // Paid (test only): no BUY_INTENT goes to the failure handler, a BUY_INTENT is launched.
        store.responseCode = 0;
        flow.launchBuyIntentActivity(plain, service, h);
        assertEquals(1, failures[0]);
        Intent buy = new Intent("store.BUY");
        // A plain Intent is started with startActivityForResult, while a PendingIntent below goes
        // out as an intent sender under the launcher's code 9.
        store.buyIntent = buy;
        flow.launchDynamicPriceBuyIntent(dynamic, service, h);
        assertEquals("store.BUY", shadowOf(activity).getNextStartedActivityForResult().intent.getAction());
        store.buyIntent = PendingIntent.getActivity(activity, 0, buy, PendingIntent.FLAG_IMMUTABLE);
        flow.launchBuyIntentSender(plain, service, h);
        assertEquals(9, shadowOf(activity).getLastIntentSenderRequest().requestCode);
        assertEquals(1, failures[0]);
        // Neither paid launch replied, so got still holds 15 entries.
        assertEquals(15, result.got.size());
    }

    @Test
    public void purchaseCancelled() {
        PaymentActivity activity = Robolectric.buildActivity(PaymentActivity.class).setup().get();
        // With no result set, the cancel reply throws IllegalStateException before the activity is
        // finished.
        PaymentActivity.w = null;
        assertThrows(IllegalStateException.class, () -> new TaskDispatcher(activity, 99).supply());
        assertFalse(activity.isFinishing());
        PaymentActivity.w = result;
        // Kind 99 replies PURCHASE_CANCELLED with null details and finishes the activity.
        new TaskDispatcher(activity, 99).supply();
        assertEquals(Arrays.asList("PURCHASE_CANCELLED", "Purchase flow has been canceled", null), result.got);
        assertTrue(activity.isFinishing());
    }
}
