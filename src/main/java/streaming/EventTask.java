/*
 * Hands one event to one listener on the listener's handler (kind 13).
 */
package streaming;

import source.MediaSourceListener;

import util.ListenerEvent;

public final class EventTask implements Runnable {
    public final ListenerEvent event;
    public final Object listener;

    public EventTask(ListenerEvent event, Object listener, int kind) {
        this.event = event;
        this.listener = listener;
    }

    @Override
    public void run() {
        event.invoke((MediaSourceListener) listener);
    }
}
