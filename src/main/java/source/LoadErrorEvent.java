/*
 * A load that failed, with its error and whether it was canceled.
 */
package source;

import app.media.MediaSourceEventDispatcher;

import java.io.IOException;

import loads.LoadData;

import util.ListenerEvent;

public final class LoadErrorEvent extends ListenerEvent {
    public final IOException error;
    public final boolean wasCanceled;

    public LoadErrorEvent(MediaSourceEventDispatcher dispatcher, LoadInfo info, LoadData data, IOException error, boolean wasCanceled) {
        // Kind is always 0 here, but invoke below ignores kind and always reports an error with
        // the stored exception and cancel flag.
        super(dispatcher, info, data, 0);
        this.error = error;
        this.wasCanceled = wasCanceled;
    }

    @Override
    public void invoke(MediaSourceListener listener) {
        // Window index and period id are read from the dispatcher when invoke runs, not fixed when
        // the event is built.
        listener.onLoadError(dispatcher.windowIndex, dispatcher.mediaPeriodId, info, data, error, wasCanceled);
    }
}
