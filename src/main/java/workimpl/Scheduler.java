/*
 * Schedules stored work to run, and cancels it by spec id; the library's caller hands these in.
 */
package workimpl;

import java.util.List;
import workmodel.JobSpec;

public interface Scheduler {
    void schedule(List<JobSpec> specs);

    void cancel(String id);
}
