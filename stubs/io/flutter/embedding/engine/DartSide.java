/*
 * Stand-in for the Flutter engine's Dart side, which is not rebuilt: it keeps every message the app
 * sends towards Dart (a channel, then what was sent) so that a run or a test can read what Dart heard,
 * and sends method calls and buffers to the handlers the app registered on its channels.
 */
package io.flutter.embedding.engine;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BiConsumer;
import java.util.function.BiFunction;
import java.util.function.Consumer;

public final class DartSide {
    /** What Dart heard, one list a message: the channel, then the method or code, then its values. */
    public static final List<List<Object>> heard = new CopyOnWriteArrayList<>();

    public static void hear(String channel, Object... message) {
        Object[] entry = new Object[message.length + 1];
        entry[0] = channel;
        System.arraycopy(message, 0, entry, 1, message.length);
        heard.add(Arrays.asList(entry));
    }

    /** What a handler gives back when it does not serve the method (Flutter's notImplemented). */
    public static final Object NOT_HANDLED = new Object() {
        @Override
        public String toString() {
            return "notHandled";
        }
    };

    /** The app's handler on each channel: (method, arguments) to the reply value or NOT_HANDLED. */
    public static final Map<String, BiFunction<String, Map<String, ?>, Object>> handlers = new ConcurrentHashMap<>();

    public static Object send(String channel, String method, Map<String, ?> arguments) {
        return handlers.getOrDefault(channel, (m, a) -> NOT_HANDLED).apply(method, arguments);
    }

    /** The app's binary-message handler on each channel: (buffer, reply). */
    public static final Map<String, BiConsumer<ByteBuffer, Consumer<ByteBuffer>>> receivers = new ConcurrentHashMap<>();

    /** Sends a buffer on a channel; reply hears the handler's answer, null where the app has no handler. */
    public static void sendBuffer(String channel, ByteBuffer buffer, Consumer<ByteBuffer> reply) {
        receivers.getOrDefault(channel, (message, r) -> r.accept(null)).accept(buffer, reply);
    }

    /** What Dart answers a buffer the app sends on a channel; none (null) by default. */
    public static BiFunction<String, Object, Object> answer = (channel, message) -> null;
}
