/*
 * Runs a controller's recording sessions: begins one for a config, pauses it, closes it, and stops
 * the current one before anything that must follow it.
 */
package recorder;

import app.platform.RecorderPlatform;
import app.task.DispatchRunnable;
import app.task.PendingCall;
import app.task.RecorderController;
import app.task.WorkUpdateTask;

import capture.AudioSource;

import recmodel.RecordConfig;
import recmodel.RecordState;

import refs.ObjectRef;

public final class RecorderEngine {
    public final ObjectRef ownerRef;
    public final RecorderPlatform platform;
    public RecordingSession session;

    public RecorderEngine(RecorderController owner, RecorderPlatform platform) {
        this.ownerRef = new ObjectRef(owner);
        this.platform = platform;
    }

    // The source's events are handled on the controller's looper thread.
    public void begin(RecordConfig config, PendingCall pending) {
        var owner = (RecorderController) ownerRef.value;
        var next = new RecordingSession(config, new AudioSource(config,
                (source, event) -> owner.looper.handler.post(new DispatchRunnable(owner, source, event, 0))));
        session = next;
        new WorkUpdateTask(this, next, pending, 3).supply();
    }

    public void stopThen(boolean flag, Runnable then) {
        var current = session;
        if (current == null) {
            then.run();
            return;
        }
        session = null;
        closeSession(this, current, flag, null, then, 0);
    }

    public void setState(RecordingSession session, RecordState state) {
        session.state = state;
        if (state == RecordState.PAUSE) {
            session.source.pause();
        }
    }

    public void release() {
        stopThen(false, () -> {});
        platform.guard.release();
    }

    // flag and error only travel with the call (mask marks those the caller left to defaults); a
    // close needs neither.
    public static void closeSession(RecorderEngine engine, RecordingSession session, boolean flag, Exception error,
            Runnable then, int mask) {
        session.source.stop();
        engine.setState(session, RecordState.STOP);
        then.run();
    }
}
