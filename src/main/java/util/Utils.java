/*
 * Small media helpers: running on a handler's thread and converting times to milliseconds.
 */
package util;

import android.os.Handler;
import android.os.Looper;

public final class Utils {
    /** Runs at once when called on the handler's own thread, else posts. */
    public static boolean postOrRun(Handler handler, Runnable task) {
        if (handler.getLooper() == Looper.myLooper()) {
            task.run();
            return true;
        }
        return handler.post(task);
    }

    /** Microseconds to milliseconds; the unset time -9223372036854775807 stays as it is. */
    public static long toMillis(long timeUs) {
        return timeUs == -9223372036854775807L ? timeUs : timeUs / 1000;
    }
}
