/*
 * Stands in for the Flutter messenger's task queue: the executor that a channel's handler runs on.
 */
package io.flutter.plugin.common;

import java.util.concurrent.Executor;

public final class TaskQueue {
    public final Executor executor;

    public TaskQueue(Executor executor) {
        this.executor = executor;
    }
}
