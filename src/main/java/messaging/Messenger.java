/*
 * Sends binary messages on named channels and registers the handlers of incoming ones.
 */
package messaging;

import io.flutter.plugin.common.TaskQueue;

import java.nio.ByteBuffer;

public interface Messenger {
    void submitBuffer(String channel, ByteBuffer buffer);

    void submitBufferWithListener(String channel, ByteBuffer buffer, ReplyCallback callback);

    void registerSource(String channel, MessageHandler handler);

    void registerSourceWithCallback(String channel, MessageHandler handler, TaskQueue queue);

    TaskQueue openStream(QueueOptions options);
}
