/*
 * Stand-in for the billing plug-in's purchase screen: an Activity whose static w is the result of the
 * purchase in progress.
 */
package ir.cafebazaar.flutter_poolakey;

import android.app.Activity;

import channel.ResultCallback;

public class PaymentActivity extends Activity {
    public static ResultCallback w;
}
