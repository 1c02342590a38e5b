/*
 * The platform side of a recorder: the hold it keeps on the audio input, the listener told which
 * config took effect, and the config of the recording it last heard paused.
 */
package app.platform;

import listeners.ConfigListener;

import recmodel.RecordConfig;

public final class RecorderPlatform {
    public final PlatformSession guard = new PlatformSession();
    public final ConfigListener configListener;
    public RecordConfig paused;

    public RecorderPlatform(ConfigListener configListener) {
        this.configListener = configListener;
    }

    public void onPause(RecordConfig config) {
        paused = config;
    }
}
