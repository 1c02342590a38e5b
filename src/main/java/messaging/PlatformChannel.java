/*
 * A method channel on which the app invokes methods on the Dart side.
 */
package messaging;

import bridge.ResultCallback;

import io.flutter.embedding.engine.DartSide;

public final class PlatformChannel {
    public final String name;

    public PlatformChannel(String name) {
        this.name = name;
    }

    public void invoke(String method, Object arguments, ResultCallback callback) {
        DartSide.hear(name, method, arguments);
    }
}
