/*
 * A step run once something else is done: complete a pending call after a recorder stop (2), or
 * write a worker's progress through its DAO (10).
 */
package app.task;

import workmodel.ProgressDao;
import workmodel.ProgressEntry;

public final class ActionRunnable implements Runnable {
    public final Object first;
    public final Object second;
    public final int kind;

    public ActionRunnable(Object first, Object second, int kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 2 -> ((PendingCall) second).complete(null);
            case 10 -> ((ProgressDao) first).insert((ProgressEntry) second);
        }
    }
}
