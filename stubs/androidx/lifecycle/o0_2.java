/*
 * Stands in for the obfuscated androidx type the code uses as a message task queue: the executor
 * that a channel's handler runs on.
 */
package androidx.lifecycle;

import java.util.concurrent.Executor;

public final class o0_2 {
    public final Executor executor;

    public o0_2(Executor executor) {
        this.executor = executor;
    }
}
