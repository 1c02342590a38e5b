/*
 * Reads a stored spec by id, adding its tags to the given list; run in a database transaction.
 */
package workimpl;

import java.util.List;
import java.util.concurrent.Callable;
import workmodel.JobSpec;
import workmodel.SpecDao;

public final class SpecLookup implements Callable<JobSpec> {
    private final WorkProcessor processor;
    private final List tags;
    private final String id;

    public SpecLookup(WorkProcessor processor, List tags, String id) {
        this.processor = processor;
        this.tags = tags;
        this.id = id;
    }

    @Override
    public JobSpec call() {
        SpecDao dao = processor.database.workSpecDao();
        tags.addAll(dao.tags(id));
        return dao.find(id);
    }
}
