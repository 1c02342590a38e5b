/*
 * Handles a binary message sent to a channel, answering through the reply.
 */
package messaging;

import java.nio.ByteBuffer;

public interface MessageHandler {
    void onMessage(ByteBuffer message, ReplyCallback reply);
}
