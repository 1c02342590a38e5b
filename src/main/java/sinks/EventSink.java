/*
 * Sink of an event stream: sends what it is given to the Dart side.
 */
package sinks;

import io.flutter.embedding.engine.DartSide;

public final class EventSink {
    public EventSink(int kind) {
    }

    public void error(String code, Object details, Object extra) {
        DartSide.hear("events", "error", code, details, extra);
    }
}
