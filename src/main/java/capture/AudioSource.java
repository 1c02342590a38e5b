/*
 * Records 16-bit mono PCM from the microphone through AudioRecord. A reader thread keeps the level of
 * the last samples read; a failed read goes to the listener as an ErrorEvent.
 */
package capture;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import java.io.IOException;
import java.util.function.BiConsumer;

import recmodel.RecordConfig;

public final class AudioSource implements Runnable {
    private final RecordConfig config;
    private final BiConsumer<AudioSource, RecorderEvent> listener;
    private AudioRecord record;
    private volatile double amplitude = -160.0;

    public AudioSource(RecordConfig config, BiConsumer<AudioSource, RecorderEvent> listener) {
        this.config = config;
        this.listener = listener;
    }

    // Returns the config that took effect: PCM 16-bit at the rate the AudioRecord runs at.
    public RecordConfig start() {
        int mono = AudioFormat.CHANNEL_IN_MONO, pcm = AudioFormat.ENCODING_PCM_16BIT;
        var r = new AudioRecord(MediaRecorder.AudioSource.MIC, config.sampleRate, mono, pcm,
                2 * AudioRecord.getMinBufferSize(config.sampleRate, mono, pcm));
        if (r.getState() != AudioRecord.STATE_INITIALIZED) {
            r.release();
            throw new IllegalStateException("The microphone could not be opened");
        }
        r.startRecording();
        record = r;
        new Thread(this, "AudioSource").start();
        return new RecordConfig(pcm, r.getSampleRate(), r.getSampleRate() * 16);
    }

    @Override
    public void run() {
        var samples = new short[1024];
        while (isRecording()) {
            int n = record.read(samples, 0, samples.length);
            if (n < 0) {
                // A read cut short by a pause or stop is no error.
                if (isRecording()) {
                    listener.accept(this, new ErrorEvent(new IOException("AudioRecord read failed: " + n)));
                }
                return;
            }
            int peak = 0;
            for (int i = 0; i < n; i++) {
                peak = Math.max(peak, Math.abs(samples[i]));
            }
            amplitude = peak == 0 ? -160.0 : 20 * Math.log10(peak / 32768.0);
        }
    }

    public boolean isRecording() {
        return record != null && record.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING;
    }

    public double getAmplitude() {
        return amplitude;
    }

    public void pause() {
        record.stop();
    }

    public void stop() {
        if (record != null) {
            record.release();
        }
    }
}
