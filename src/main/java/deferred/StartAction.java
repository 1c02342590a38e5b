/*
 * A recorder step run after the old session stopped: kind 1 begins the new session.
 */
package deferred;

import app.task.PendingCall;

import recmodel.RecordConfig;

import recorder.RecorderEngine;

public final class StartAction implements Runnable {
    public final RecorderEngine engine;
    public final RecordConfig config;
    public final PendingCall pending;
    public final int kind;

    public StartAction(RecorderEngine engine, RecordConfig config, PendingCall pending, int kind) {
        this.engine = engine;
        this.config = config;
        this.pending = pending;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1 -> engine.begin(config, pending);
        }
    }
}
