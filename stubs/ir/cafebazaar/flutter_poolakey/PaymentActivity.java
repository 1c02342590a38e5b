/*
 * Stand-in for the billing plug-in's purchase screen: an Activity whose static w is the result of the
 * purchase in progress and whose static t is its companion.
 */
package ir.cafebazaar.flutter_poolakey;

import android.app.Activity;

import app.billing.PaymentCompanion;

import channel.ResultCallback;

public class PaymentActivity extends Activity {
    public static final PaymentCompanion t = new PaymentCompanion();
    public static ResultCallback w;
}
