/*
 * Runs work on the main (UI) thread's looper.
 */
package ui;

import android.os.Handler;
import android.os.Looper;

public final class MainThread {
    public static void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }
}
