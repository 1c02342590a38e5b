/*
 * Runs one of several deferred actions through the single supply() entry point: caseId picks the
 * action, and payload carries its target. Each case casts payload to the type it expects, so a
 * mismatched pair fails with ClassCastException only when supply runs. Side-effect cases return
 * Unit.INSTANCE. The others return a built object, a Boolean, a File, a SharedPreferences instance
 * or a database helper. OwnerHolder uses case 0 to have a LifecycleBinding built for itself.
 */
package plugin.bridge;

import app.platform.PlatformChannelHandler;

import android.content.Context;

import androidx.work.Worker;

import callbacks.Supplier;

import app.task.FileSource;
import app.task.TaskRunner;
import app.task.WorkUpdateTask;

import runtime.Checks;

import cache.CacheRegistry;

import state.PollState;
import state.StateHolder;

import results.Callback;

import resources.ResourceHandle;

import ir.cafebazaar.flutter_poolakey.PaymentActivity;

import java.io.File;
import java.util.Objects;

import kotlin.Unit;

import polling.PollingTask;
import polling.Timer;

import cleanup.ResourceCleaner;

import prefs.ContextHolder;

import dbcallback.DatabaseCallback;

import database.DatabaseConfig;
import database.DatabaseHelper;

import channel.ResultCallback;

import dev.fluttercommunity.workmanager.BackgroundWorker;

/**
 * Runs one of several deferred actions, selected by {@code caseId}, against {@code payload}.
 */
public final class TaskDispatcher implements Supplier {
    /**
     * Values 0 to 14 pick a case; every other value falls to the payment-cancel branch.
     */
    public final int caseId;
    public final Object payload;

    public TaskDispatcher(Object payload, int caseId) {
        this.caseId = caseId;
        this.payload = payload;
    }

    @Override
    public final Object supply() {
        Unit unit = Unit.INSTANCE;
        switch (this.caseId) {
            case 0:
                // A new binding is built on every call; nothing here caches it.
                return new LifecycleBinding((OwnerHolder) this.payload);
            case 1:
                ((TaskRunner) this.payload).runner.run();
                return unit;
            case 2:
                File file = (File) this.payload;
                // The removal holds CacheRegistry.lock, so it never interleaves with other code
                // holding that lock; the key is the absolute path even if the File was relative.
                synchronized (CacheRegistry.lock) {
                    CacheRegistry.entries.remove(file.getAbsolutePath());
                }
                return unit;
            case 3:
                ((WorkUpdateTask) this.payload).supply();
                return unit;
            case 4:
                PollState pollState = ((StateHolder) this.payload).state;
                // False only when the state is closed and nothing is pending; an open state gives
                // true even with nothing pending.
                return Boolean.valueOf(!pollState.isClosed() || pollState.hasPending());
            case 5:
                return ((Worker) this.payload).doWork();
            case 6:
                File preferencesFile = (File) ((FileSource) this.payload).get();
                // Extension is the text after the last '.', or empty if there is none
                String fileName = preferencesFile.getName();
                String extension = "";
                int lastIndexOf = fileName.lastIndexOf('.', fileName.length() - 1);
                if (lastIndexOf != -1) {
                    // For example, "settings.preferences_pb" has its last '.' at index 8, giving
                    // "preferences_pb", which is accepted; "settings", with no dot, gives "" and
                    // is rejected.
                    extension = fileName.substring(lastIndexOf + 1, fileName.length());
                }
                if (extension.equals("preferences_pb")) {
                    return preferencesFile.getAbsoluteFile();
                }
                throw new IllegalStateException(("File extension for file: " + preferencesFile + " does not match required extension for Preferences file: preferences_pb").toString());
            case 7:
                ResourceCleaner.clean((ResourceHandle) this.payload);
                return unit;
            case 8:
                // ":memory:" is SQLite's reserved name for a database kept only in memory.
                return ((PlatformChannelHandler) this.payload).openDatabase(":memory:");
            case 9:
                PollingTask pollingTask = (PollingTask) this.payload;
                // The timer starts only when the task is active and has a timer; otherwise nothing
                // happens.
                if (pollingTask.active) {
                    Timer timer = pollingTask.timer;
                    if (timer != null) {
                        timer.start();
                    }
                }
                return unit;
            case 10:
                ((Supplier) this.payload).supply();
                return unit;
            case 11:
                Context context = ((ContextHolder) this.payload).context;
                if (context != null) {
                    return context.getSharedPreferences("FlutterSharedPreferences", Context.MODE_PRIVATE);
                }
                // A null context fails with the label "context"; the throw runs only if
                // Checks.fail returns.
                Checks.fail("context");
                throw null;
            case 12:
                DatabaseConfig databaseConfig = (DatabaseConfig) this.payload;
                String name = databaseConfig.name;
                // With a name and the no-backup option, the database lives in the no-backup files directory
                DatabaseHelper databaseHelper = (name == null || !databaseConfig.noBackup) ? new DatabaseHelper(databaseConfig.context, name, new DatabaseCallback(), databaseConfig.errorHandler, databaseConfig.debug) : new DatabaseHelper(databaseConfig.context, new File(Objects.requireNonNull(databaseConfig.context.getNoBackupFilesDir()), name).getAbsolutePath(), new DatabaseCallback(), databaseConfig.errorHandler, databaseConfig.debug);
                // Applied after construction, whichever branch built the helper.
                databaseHelper.setWriteAheadLoggingEnabled(databaseConfig.writeAheadLogging);
                return databaseHelper;
            case 13:
                BackgroundWorker backgroundWorker = (BackgroundWorker) this.payload;
                if (!backgroundWorker.isStopped()) {
                    BackgroundWorker.stopEngine(backgroundWorker, new Callback(), 0, 4);
                }
                return unit;
            case 14:
                ((ResultCallback) this.payload).success(Boolean.TRUE);
                return unit;
            default:
                PaymentActivity paymentActivity = (PaymentActivity) this.payload;
                // The callback comes from a static field shared by all PaymentActivity instances,
                // not from the payload.
                ResultCallback resultCallback = PaymentActivity.w;
                if (resultCallback != null) {
                    // The error is reported before finish(); with no callback set, the code fails
                    // with "result" and the activity is not finished.
                    resultCallback.error("PURCHASE_CANCELLED", "Purchase flow has been canceled", null);
                    paymentActivity.finish();
                    return unit;
                }
                Checks.fail("result");
                throw null;
        }
    }
}
