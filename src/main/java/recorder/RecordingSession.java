/*
 * One recording: its audio source, the config in effect, its state and the highest amplitude read.
 */
package recorder;

import capture.AudioSource;

import recmodel.RecordConfig;
import recmodel.RecordState;

public final class RecordingSession {
    public final AudioSource source;
    public RecordConfig config;
    public RecordState state;
    public double maxAmplitude = -160.0;

    public RecordingSession(RecordConfig config, AudioSource source) {
        this.config = config;
        this.source = source;
    }
}
