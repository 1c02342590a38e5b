/*
 * Receives the answer to a binary message; null when there is none.
 */
package messaging;

import java.nio.ByteBuffer;

public interface ReplyCallback {
    void reply(ByteBuffer reply);
}
