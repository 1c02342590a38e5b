/*
 * Stops the recorder for a controller, reports the outcome to an optional result callback, and
 * then quits the controller's looper thread. The constructor's argument order picks the mode.
 * (host, callback) gives mode 1, which starts the stop. (callback, host) gives mode 0, which mode
 * 1 builds and hands to the engine's stopThen inside a PendingCall and an ActionRunnable. On any
 * exception the callback gets the error and the looper still quits, so the thread is quit on the
 * failure path too.
 */
package app.task;

import bridge.ResultCallback;

import callbacks.Supplier;

import kotlin.Unit;

public final class WorkerStartTask implements Supplier {
    public final int mode;
    public final RecorderController host;
    public final ResultCallback callback;
    
    public WorkerStartTask(RecorderController host, ResultCallback callback)
    {
        this.mode = 1;
        this.host = host;
        this.callback = callback;
    }
    
    public WorkerStartTask(ResultCallback callback, RecorderController host) {
        this.mode = 0;
        this.callback = callback;
        this.host = host;
    }
    
    @Override
    public final Object supply()
    {
        switch (mode) {
            case 0 -> {
                var result = this.callback;
                if (result != null) {
                    result.success(null);
                }
                host.looper.thread.quitSafely();
                return Unit.INSTANCE;
            }
            default -> {
                var controller = host;
                var result = this.callback;
                try {
                    var engine = controller.recorder;
                    var onStopped = new WorkerStartTask(result, controller);
                    engine.getClass();
                    var pending = new PendingCall(onStopped, 5);
                    try {
                        engine.stopThen(false, new ActionRunnable(engine, pending, 2));
                    }
                    catch (final Throwable t) {
                        engine.platform.guard.release();
                        // Any throwable from stopThen releases the platform guard first; an
                        // Exception rethrown here then reaches the outer catch and is reported to
                        // the callback.
                        throw t;
                    }
                }
                catch (final Exception e) {
                    if (result != null) {
                        RecorderController.sendError(result, e);
                    }
                    controller.looper.thread.quitSafely();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
