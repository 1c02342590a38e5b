/*
 * The format reaching downstream changed (kind 2).
 */
package codec;

import app.media.MediaSourceEventDispatcher;

import loads.LoadData;

import source.MediaSourceListener;

import util.ListenerEvent;

/**
 * Delivers a downstream format change to a media source listener, passing along the dispatcher's
 * window index and media period id together with the event's load data.
 */
public final class FormatEvent extends ListenerEvent {
    public FormatEvent(MediaSourceEventDispatcher dispatcher, LoadData data, int kind) {
        // Passes null as the superclass's second argument.
        super(dispatcher, null, data, kind);
    }

    @Override
    public void invoke(MediaSourceListener listener) {
        listener.onDownstreamFormatChanged(dispatcher.windowIndex, dispatcher.mediaPeriodId, data);
    }
}
