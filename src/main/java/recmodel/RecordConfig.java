/*
 * The settings of one recording: encoder (an AudioFormat encoding), sample rate in Hz and bit rate.
 */
package recmodel;

public final class RecordConfig {
    public final int encoder;
    public final int sampleRate;
    public final int bitRate;

    public RecordConfig(int encoder, int sampleRate, int bitRate) {
        this.encoder = encoder;
        this.sampleRate = sampleRate;
        this.bitRate = bitRate;
    }
}
