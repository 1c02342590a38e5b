/*
 * How one encrypted sample is encrypted, in the platform's MediaCodec form.
 */
package crypto;

import android.media.MediaCodec;

public final class SampleCryptoInfo {
    public final MediaCodec.CryptoInfo platformInfo = new MediaCodec.CryptoInfo();
}
