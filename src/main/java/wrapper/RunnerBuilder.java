/*
 * Collects what a WorkerRunner needs; the processor fills the fields before building the runner.
 */
package wrapper;

import android.content.Context;
import androidx.work.impl.WorkDatabase;
import java.util.List;
import work.WorkSettings;
import workimpl.TaskExecutor;
import workimpl.WorkProcessor;
import workmodel.JobSpec;

public final class RunnerBuilder {
    public WorkSettings configuration;
    public TaskExecutor taskExecutor;
    public WorkProcessor foregroundProcessor;
    public WorkDatabase database;
    public JobSpec workSpec;
    public List tags;
    public Context context;

    public RunnerBuilder(int kind) {
    }
}
