/*
 * Starts the store's purchase screen from an activity, for a result under a fixed request code.
 */
package flow;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;

public final class ResultLauncher {
    public final Activity activity;
    public final int requestCode;

    public ResultLauncher(Activity activity, int requestCode) {
        this.activity = activity;
        this.requestCode = requestCode;
    }

    public void launch(Intent intent) {
        activity.startActivityForResult(intent, requestCode);
    }

    public void launch(IntentSender sender) throws IntentSender.SendIntentException {
        activity.startIntentSenderForResult(sender, requestCode, null, 0, 0, 0);
    }
}
