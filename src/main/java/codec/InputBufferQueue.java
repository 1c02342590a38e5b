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

    void queueInputBuffer2(int index, int size, long presentationTimeUs, int flags);

    void queueSecureInputBuffer2(int index, SampleCryptoInfo info, long presentationTimeUs, int flags);

    void setParameters2(Bundle params);
}
