/*
 * Plain stand-in for the worker that runs Dart code in a headless Flutter engine: it only keeps
 * whether it has stopped and the result it was completed with.
 */
package dev.fluttercommunity.workmanager;

import java.util.concurrent.CompletableFuture;
import results.Callback;

public class BackgroundWorker {
    public boolean stopped;
    public final CompletableFuture<Callback> result = new CompletableFuture<>();

    public boolean isStopped() {
        return stopped;
    }

    public static void stopEngine(BackgroundWorker worker, Callback result, int mask, int marker) {
        worker.result.complete(result);
    }
}
