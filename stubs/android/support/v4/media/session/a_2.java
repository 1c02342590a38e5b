/*
 * Stands in for the library's short-named helper class: launchFuture runs a work block in a
 * coroutine context and gives its future, generationalId gives a spec's id and generation.
 */
package android.support.v4.media.session;

import context.Contexts;
import future.FutureWrapper;
import java.util.concurrent.Callable;
import workmodel.JobSpec;
import workmodel.WorkId;

public final class a_2 {
    public static FutureWrapper launchFuture(Contexts context, Callable block) {
        FutureWrapper future = new FutureWrapper();
        context.dispatcher.execute(() -> {
            try {
                future.inner.complete(block.call());
            } catch (Throwable e) {
                future.inner.completeExceptionally(e);
            }
        });
        return future;
    }

    public static WorkId generationalId(JobSpec spec) {
        return new WorkId(spec.id, spec.generation);
    }
}
