/*
 * Starts stored work and keeps what runs: a runner and the start tokens per spec id, and the
 * listeners that hear when work has run. lock guards the maps.
 */
package workimpl;

import android.content.Context;
import androidx.work.impl.WorkDatabase;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import work.WorkSettings;

public final class WorkProcessor {
    public static final String TAG = "Processor";
    public final Object lock = new Object();
    public final Map<String, WorkerRunner> enqueuedWorkers = new HashMap<>();
    public final Map<String, Set> workRuns = new HashMap<>();
    public final List<ExecutionListener> listeners = new ArrayList<>();
    public final Context context;
    public final WorkSettings configuration;
    public final TaskExecutor taskExecutor;
    public final WorkDatabase database;

    public WorkProcessor(Context context, WorkSettings configuration, TaskExecutor taskExecutor, WorkDatabase database) {
        this.context = context;
        this.configuration = configuration;
        this.taskExecutor = taskExecutor;
        this.database = database;
    }

    public WorkerRunner getWorker(String id) {
        return enqueuedWorkers.get(id);
    }

    public void cleanUp(String id) {
        enqueuedWorkers.remove(id);
        workRuns.remove(id);
    }
}
