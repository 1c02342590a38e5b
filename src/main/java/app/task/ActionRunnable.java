/*
 * The deferred step under the name the recorder stop and the progress write use; see IndexedTask.
 */
package app.task;

public final class ActionRunnable extends IndexedTask {
    public ActionRunnable(Object first, Object second, int kind) {
        super(first, second, kind);
    }
}
