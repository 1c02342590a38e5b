/*
 * Holds the future of a work block; listeners added to inner run on their executor once it is done.
 */
package future;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

public final class FutureWrapper {
    public final Listenable inner = new Listenable();

    public static final class Listenable extends CompletableFuture<Object> {
        public void addListener(Runnable listener, Executor executor) {
            whenComplete((result, error) -> executor.execute(listener));
        }
    }
}
