/*
 * A coroutine context: the dispatcher that runs a block and the job it belongs to.
 */
package context;

import coroutine.Dispatcher;
import coroutine.JobHandle;

public final class Contexts {
    public final Dispatcher dispatcher;
    public final JobHandle job;

    private Contexts(Dispatcher dispatcher, JobHandle job) {
        this.dispatcher = dispatcher;
        this.job = job;
    }

    public static Contexts plus(Dispatcher dispatcher, JobHandle job) {
        return new Contexts(dispatcher, job);
    }
}
