/*
 * A load that started (kind 0) or completed (kind 1).
 */
package source;

import app.media.MediaSourceEventDispatcher;

import loads.LoadData;

import util.ListenerEvent;

public final class LoadResultEvent extends ListenerEvent {
    public LoadResultEvent(MediaSourceEventDispatcher dispatcher, LoadInfo info, LoadData data, int kind) {
        // The kind goes to the base unchanged and picks the callback in invoke.
        super(dispatcher, info, data, kind);
    }

    @Override
    public void invoke(MediaSourceListener listener) {
        // Kind 0 reports a started load and kind 1 a completed one; any other kind matches no
        // case, so the listener hears nothing.
        switch (kind) {
            case 0 -> listener.onLoadStarted(dispatcher.windowIndex, dispatcher.mediaPeriodId, info, data);
            case 1 -> listener.onLoadCompleted(dispatcher.windowIndex, dispatcher.mediaPeriodId, info, data);
        }
    }
}
