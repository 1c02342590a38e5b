/*
 * Hands a player error to one handler: kind 10 an ErrorListener, kind 12 an EventSink.
 */
package app.task;

import listeners.ErrorListener;

import sinks.EventSink;

public final class ErrorTask implements Runnable {
    public final Object target;
    public final Exception error;
    public final int kind;

    public ErrorTask(Object target, Exception error, int kind) {
        this.target = target;
        this.error = error;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 10 -> ((ErrorListener) target).onError(error);
            case 12 -> ((EventSink) target).error("error", error.getMessage(), error);
        }
    }
}
