/*
 * Runs the tasks given to it one at a time, in order, on an underlying executor.
 */
package executor;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public final class SerialExecutor implements Executor {
    private final ArrayDeque<Runnable> tasks = new ArrayDeque<>();
    private final Executor executor;
    private Runnable active;

    public SerialExecutor(Executor executor) {
        this.executor = executor;
    }

    @Override
    public synchronized void execute(Runnable task) {
        // Each task is wrapped so that its finally block starts the next queued task even if it
        // throws, so tasks never overlap and run in the order execute received them.
        tasks.add(() -> {
            try {
                task.run();
            } finally {
                scheduleNext();
            }
        });
        // active is null only when no wrapped task has been handed on, so only a task arriving
        // when the executor is idle starts the chain.
        if (active == null) {
            scheduleNext();
        }
    }

    private synchronized void scheduleNext() {
        // poll gives null on an empty queue, which clears active so the next execute restarts the
        // chain.
        if ((active = tasks.poll()) != null) {
            executor.execute(active);
        }
    }
}
