/*
 * Hands the stored specs that are eligible to run (ENQUEUED) to every scheduler.
 */
package workimpl;

import androidx.work.impl.WorkDatabase;
import java.util.List;
import work.WorkSettings;
import workmodel.JobSpec;

public final class SchedulerSupport {
    public static void schedule(WorkSettings settings, WorkDatabase database, List schedulers) {
        List<JobSpec> eligible = database.workSpecDao().eligible();
        for (Object scheduler : schedulers) {
            ((Scheduler) scheduler).schedule(eligible);
        }
    }
}
