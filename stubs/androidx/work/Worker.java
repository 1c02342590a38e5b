/*
 * Replaces the work library's Worker: a subclass does its work in doWork, which gives its result.
 */
package androidx.work;

import android.content.Context;
import results.Callback;

public abstract class Worker {
    public final Context context;

    public Worker(Context context) {
        this.context = context;
    }

    public abstract Callback doWork();
}
