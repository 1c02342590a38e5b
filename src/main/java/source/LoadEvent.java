/*
 * A canceled load with its code.
 */
package source;

import app.media.MediaSourceEventDispatcher;

import loads.LoadData;

import util.ListenerEvent;

public final class LoadEvent extends ListenerEvent {
    public final int code;

    public LoadEvent(MediaSourceEventDispatcher dispatcher, LoadInfo info, LoadData data, int code) {
        // The base kind is fixed at 0; the cancel code is kept apart in code and handed to
        // onLoadCanceled.
        super(dispatcher, info, data, 0);
        this.code = code;
    }

    @Override
    public void invoke(MediaSourceListener listener) {
        // Window index and period id come from the dispatcher at delivery time.
        listener.onLoadCanceled(dispatcher.windowIndex, dispatcher.mediaPeriodId, info, data, code);
    }
}
