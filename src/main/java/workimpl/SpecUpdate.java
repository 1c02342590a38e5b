/*
 * Writes an updated spec and its tags in one transaction: the stored spec's id and state, the
 * update's worker and interval, and the next generation.
 */
package workimpl;

import androidx.work.impl.WorkDatabase;
import java.util.List;
import java.util.Set;
import workmodel.JobSpec;
import workmodel.SpecDao;

public final class SpecUpdate implements Runnable {
    private final WorkDatabase database;
    private final JobSpec stored;
    private final JobSpec updated;
    private final String id;
    private final Set tags;

    public SpecUpdate(WorkDatabase database, JobSpec stored, JobSpec updated, List schedulers, String id, Set tags, boolean running) {
        this.database = database;
        this.stored = stored;
        this.updated = updated;
        this.id = id;
        this.tags = tags;
    }

    @Override
    public void run() {
        SpecDao dao = database.workSpecDao();
        dao.update(new JobSpec(id, updated.workerClass, stored.state, updated.interval, stored.generation + 1));
        dao.setTags(id, tags);
    }
}
