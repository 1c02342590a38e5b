/*
 * An event stream towards Dart; sink is set while Dart listens and null otherwise.
 */
package events;

import sinks.EventSink;

public final class EventStream {
    public EventSink sink;
}
