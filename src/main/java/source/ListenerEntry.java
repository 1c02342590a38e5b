/*
 * A media source listener and the handler its events are delivered on.
 */
package source;

import android.os.Handler;

public final class ListenerEntry {
    public final Handler handler;
    public final MediaSourceListener listener;

    public ListenerEntry(Handler handler, MediaSourceListener listener) {
        this.handler = handler;
        this.listener = listener;
    }
}
