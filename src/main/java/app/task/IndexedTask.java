/*
 * A recorder step run after a session changed: tell the controller the config that took effect (3),
 * report a source error to the controller (7), or fail a pending start (8).
 */
package app.task;

import recmodel.RecordConfig;

import recorder.RecorderEngine;

public final class IndexedTask implements Runnable {
    public final Object first;
    public final Object second;
    public final int kind;

    public IndexedTask(Object first, Object second, int kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 3 -> ((RecorderController) first).config = (RecordConfig) second;
            case 7 -> ((RecorderController) ((RecorderEngine) first).ownerRef.value).error = (Exception) second;
            case 8 -> ((PendingCall) first).complete(second);
        }
    }
}
