/*
 * The work library's logger: writes to the Android log.
 */
package work;

import android.util.Log;

public final class Logger {
    /**
     * One shared instance, created when the class loads; get always returns this same object.
     */
    private static final Logger INSTANCE = new Logger();

    public static Logger get() {
        return INSTANCE;
    }

    public void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public void warning(String tag, String message) {
        Log.w(tag, message);
    }

    /**
     * The throwable goes to Log.e, which logs its stack trace after the message.
     */
    public void error(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }
}
