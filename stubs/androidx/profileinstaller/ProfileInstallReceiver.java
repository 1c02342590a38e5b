/*
 * Stands in for androidx.profileinstaller's receiver of profile install requests: a plain
 * BroadcastReceiver whose result code the install listener sets.
 */
package androidx.profileinstaller;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class ProfileInstallReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
