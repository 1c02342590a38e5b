/*
 * Stand-in for the Flutter engine's Dart side, which is not rebuilt: it keeps every message the app
 * sends towards Dart (a channel, then what was sent) so that a run or a test can read what Dart heard.
 */
package io.flutter.embedding.engine;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class DartSide {
    /** What Dart heard, one list a message: the channel, then the method or code, then its values. */
    public static final List<List<Object>> heard = new CopyOnWriteArrayList<>();

    public static void hear(String channel, Object... message) {
        Object[] entry = new Object[message.length + 1];
        entry[0] = channel;
        System.arraycopy(message, 0, entry, 1, message.length);
        heard.add(Arrays.asList(entry));
    }
}
