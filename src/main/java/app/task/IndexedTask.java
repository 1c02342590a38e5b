/*
 * A step run after something else is done: tell the controller the config that took effect (3), report
 * a source error to the controller (7), fail a pending start (8), complete a pending call after a
 * recorder stop (2), or write a worker's progress through its DAO (10).
 */
package app.task;

import recmodel.RecordConfig;

import recorder.RecorderEngine;

import workmodel.ProgressDao;
import workmodel.ProgressEntry;

public class IndexedTask implements Runnable {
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
            case 2 -> ((PendingCall) second).complete(null);
            case 3 -> ((RecorderController) first).config = (RecordConfig) second;
            case 7 -> ((RecorderController) ((RecorderEngine) first).ownerRef.value).error = (Exception) second;
            case 8 -> ((PendingCall) first).complete(second);
            case 10 -> ((ProgressDao) first).insert((ProgressEntry) second);
        }
    }
}
