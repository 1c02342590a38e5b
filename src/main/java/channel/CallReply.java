/*
 * The reply to a method-channel call: a value, or the marker that the handler does not serve the method.
 */
package channel;

import io.flutter.embedding.engine.DartSide;

public final class CallReply {
    public Object value;

    public void reply(Object value) {
        this.value = value;
    }

    public void notHandled() {
        value = DartSide.NOT_HANDLED;
    }
}
