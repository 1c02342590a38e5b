/*
 * Runs one enqueued spec's Worker class: marks the spec RUNNING, then SUCCEEDED (ENQUEUED again when
 * periodic) or FAILED, and gives whether the work asks to be rescheduled.
 */
package workimpl;

import android.content.Context;
import androidx.work.Worker;
import androidx.work.impl.WorkDatabase;
import work.JobState;
import workmodel.JobSpec;
import workmodel.SpecDao;
import wrapper.RunnerBuilder;

public final class WorkerRunner {
    public final JobSpec spec;
    public final TaskExecutor executors;
    private final WorkDatabase database;
    private final Context context;

    public WorkerRunner(RunnerBuilder builder) {
        spec = builder.workSpec;
        executors = builder.taskExecutor;
        database = builder.database;
        context = builder.context;
    }

    public Boolean run() throws Exception {
        // A spec in any other state (running, finished or cancelled) is left as it is.
        if (spec.state != JobState.ENQUEUED) {
            return false;
        }
        SpecDao dao = database.workSpecDao();
        dao.setState(spec.id, JobState.RUNNING);
        JobState end = JobState.FAILED;
        try {
            ((Worker) Class.forName(spec.workerClass).getConstructor(Context.class).newInstance(context)).doWork();
            end = spec.isPeriodic() ? JobState.ENQUEUED : JobState.SUCCEEDED;
        } finally {
            dao.setState(spec.id, end);
        }
        return false;
    }
}
