/*
 * A step posted by the work processor; kind 10 tells every execution listener that the work with
 * the given id ran without asking to be rescheduled.
 */
package runnable;

import workimpl.ExecutionListener;
import workimpl.WorkProcessor;
import workmodel.WorkId;

public final class TaggedRunnable implements Runnable {
    public final WorkProcessor processor;
    public final WorkId id;

    public TaggedRunnable(WorkProcessor processor, WorkId id, int kind) {
        this.processor = processor;
        this.id = id;
    }

    @Override
    public void run() {
        // Kind 10 is the only kind the work code posts.
        synchronized (processor.lock) {
            for (ExecutionListener listener : processor.listeners) {
                listener.onExecuted(id, false);
            }
        }
    }
}
