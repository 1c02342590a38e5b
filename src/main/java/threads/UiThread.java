/*
 * Runs tasks on the UI (main) thread.
 */
package threads;

import android.os.Handler;
import android.os.Looper;

import util.Utils;

public final class UiThread {
    public static void run(Runnable task) {
        Utils.postOrRun(new Handler(Looper.getMainLooper()), task);
    }
}
