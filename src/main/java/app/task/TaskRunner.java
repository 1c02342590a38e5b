/*
 * A player's task and where its errors go: the error sink towards Dart and the error listener.
 */
package app.task;

import listeners.ErrorListener;

import sinks.EventSink;

public final class TaskRunner {
    public final Runnable runner;
    public final EventSink errorSink;
    public final ErrorListener errorListener;

    public TaskRunner(Runnable runner, EventSink errorSink, ErrorListener errorListener) {
        this.runner = runner;
        this.errorSink = errorSink;
        this.errorListener = errorListener;
    }
}
