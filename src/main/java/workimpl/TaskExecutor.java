/*
 * The executors of the work code: mainExecutor runs completion steps in order, dispatcher runs workers.
 */
package workimpl;

import coroutine.Dispatcher;
import executor.SerialExecutor;

public final class TaskExecutor {
    public final SerialExecutor mainExecutor;
    public final Dispatcher dispatcher;

    public TaskExecutor(SerialExecutor mainExecutor, Dispatcher dispatcher) {
        this.mainExecutor = mainExecutor;
        this.dispatcher = dispatcher;
    }
}
