/*
 * The block a coroutine runs for work; kind 1, the only one used, runs the WorkerRunner.
 */
package workimpl;

import java.util.concurrent.Callable;

public final class RunnerBlock implements Callable<Boolean> {
    public final WorkerRunner runner;
    public final Object continuation;

    public RunnerBlock(WorkerRunner runner, Object continuation, int kind) {
        this.runner = runner;
        this.continuation = continuation;
    }

    @Override
    public Boolean call() throws Exception {
        return runner.run();
    }
}
