/*
 * One media source event of a dispatcher, handed to each listener in turn.
 */
package util;

import app.media.MediaSourceEventDispatcher;

import loads.LoadData;

import source.LoadInfo;
import source.MediaSourceListener;

public abstract class ListenerEvent {
    public final MediaSourceEventDispatcher dispatcher;
    public final LoadInfo info;
    public final LoadData data;
    public final int kind;

    protected ListenerEvent(MediaSourceEventDispatcher dispatcher, LoadInfo info, LoadData data, int kind) {
        this.dispatcher = dispatcher;
        this.info = info;
        this.data = data;
        this.kind = kind;
    }

    public abstract void invoke(MediaSourceListener listener);
}
