/*
 * Media of a period discarded upstream (kind 2).
 */
package events;

import app.media.MediaSourceEventDispatcher;

import loads.LoadData;

import source.MediaSourceListener;
import source.PeriodId;

import util.ListenerEvent;

public final class UpstreamEvent extends ListenerEvent {
    public final PeriodId periodId;

    public UpstreamEvent(MediaSourceEventDispatcher dispatcher, PeriodId periodId, LoadData data, int kind) {
        // The second argument to ListenerEvent is null here; the period id is kept in this class
        // instead, for invoke to pass on.
        super(dispatcher, null, data, kind);
        this.periodId = periodId;
    }

    @Override
    public void invoke(MediaSourceListener listener) {
        // The window index is read from the dispatcher when invoke runs, not when the event is
        // built; the period id and load data are the ones given to the constructor.
        listener.onUpstreamDiscarded(dispatcher.windowIndex, periodId, data);
    }
}
