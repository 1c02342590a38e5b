/*
 * The work manager's parts the update step uses: database, processor, settings and schedulers.
 */
package workimpl;

import androidx.work.impl.WorkDatabase;
import java.util.List;
import work.WorkSettings;

public final class WorkService {
    public final WorkDatabase database;
    public final WorkProcessor processor;
    public final WorkSettings settings;
    public final List<Scheduler> schedulers;

    public WorkService(WorkDatabase database, WorkProcessor processor, WorkSettings settings, List<Scheduler> schedulers) {
        this.database = database;
        this.processor = processor;
        this.settings = settings;
        this.schedulers = schedulers;
    }
}
