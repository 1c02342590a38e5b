/*
 * One recorder as the app drives it: its engine, the HandlerThread its source events run on, and what
 * it last heard (the config that took effect, a source error).
 */
package app.task;

import android.os.Handler;
import android.os.HandlerThread;

import app.platform.RecorderPlatform;

import bridge.ResultCallback;

import listeners.ConfigListener;

import recmodel.RecordConfig;

import recorder.RecorderEngine;

public final class RecorderController {
    public final LoopThread looper = new LoopThread();
    public final RecorderEngine recorder;
    public RecordConfig config;
    public Exception error;

    public RecorderController(ConfigListener listener) {
        recorder = new RecorderEngine(this, new RecorderPlatform(listener));
    }

    public static void sendError(ResultCallback result, Exception e) {
        result.error("record", e.getMessage(), null);
    }

    public static final class LoopThread {
        public final HandlerThread thread = new HandlerThread("Recorder");
        public final Handler handler;

        LoopThread() {
            thread.start();
            handler = new Handler(thread.getLooper());
        }
    }
}
