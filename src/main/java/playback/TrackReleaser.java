/*
 * Releases audio tracks off the caller's thread, on one executor shared while releases are pending.
 */
package playback;

import android.media.AudioTrack;
import android.os.Handler;

import app.task.DispatchRunnable;

import audiosink.ReleaseListener;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class TrackReleaser {
    public static final Object lock = new Object();
    public static int pending;
    public static ExecutorService executor;

    /** Flushes and releases the track, then tells the listener on the handler. */
    public static void release(AudioTrack track, Handler handler, ReleaseListener listener) {
        synchronized (lock) {
            if (executor == null) {
                executor = Executors.newSingleThreadExecutor();
            }
            pending++;
            executor.execute(new DispatchRunnable(track, handler, listener, 6));
        }
    }
}
