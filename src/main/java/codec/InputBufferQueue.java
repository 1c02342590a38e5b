/*
 * Queues input buffers, clear or encrypted, and parameters to a codec.
 */
package codec;

import android.os.Bundle;

import crypto.SampleCryptoInfo;

public interface InputBufferQueue {
    void start();

    void flush();

    void shutdown();

    void queueInputBuffer(int index, int size, long presentationTimeUs, int flags);

    void queueSecureInputBuffer(int index, SampleCryptoInfo info, long presentationTimeUs, int flags);

    void setParameters(Bundle params);
}
