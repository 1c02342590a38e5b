/*
 * Holds the context shared preferences are read through; null until one is attached.
 */
package prefs;

import android.content.Context;

public final class ContextHolder {
    public Context context;
}
