/*
 * The engine's message dispatcher on the platform side: sends buffers to the Dart side and hands
 * what Dart sends on a channel to the handler registered there, on its task queue when it has one.
 */
package engine;

import io.flutter.plugin.common.TaskQueue;

import io.flutter.embedding.engine.DartSide;

import java.nio.ByteBuffer;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

import messaging.MessageHandler;
import messaging.QueueOptions;
import messaging.ReplyCallback;

public final class MessageDispatcher {
    private final Map<String, MessageHandler> handlers = new ConcurrentHashMap<>();
    private final Map<String, TaskQueue> queues = new ConcurrentHashMap<>();

    /** Without a queue the handler runs on the caller's thread; the Dart side can now send on the channel. */
    public void registerHandler(String channel, MessageHandler handler, TaskQueue queue) {
        handlers.put(channel, handler);
        if (queue == null) queues.remove(channel); else queues.put(channel, queue);
        DartSide.receivers.put(channel, (message, reply) -> dispatch(channel, message, reply::accept));
    }

    public void send(String channel, ByteBuffer buffer, ReplyCallback callback) {
        DartSide.hear(channel, buffer);
        if (callback != null) {
            callback.reply((ByteBuffer) DartSide.answer.apply(channel, buffer));
        }
    }

    /** What Dart sends on a channel: its handler answers through reply. */
    public void dispatch(String channel, ByteBuffer message, ReplyCallback reply) {
        MessageHandler handler = handlers.get(channel);
        TaskQueue queue = queues.get(channel);
        if (queue == null) {
            handler.onMessage(message, reply);
        } else {
            queue.executor.execute(() -> handler.onMessage(message, reply));
        }
    }

    public TaskQueue createQueue(QueueOptions options) {
        return new TaskQueue(options.serial ? Executors.newSingleThreadExecutor() : Executors.newCachedThreadPool());
    }
}
