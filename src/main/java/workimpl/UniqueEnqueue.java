/*
 * Enqueues work requests under a unique name; kind 0, the only one used. With KEEP, unfinished
 * work of that name is kept and nothing is added; finished work of that name is removed first.
 */
package workimpl;

import java.util.List;
import work.ExistingPolicy;
import work.WorkRequest;
import workmodel.IdAndState;
import workmodel.SpecDao;

public final class UniqueEnqueue implements Runnable {
    public final WorkService service;
    public final String name;
    public final ExistingPolicy policy;
    public final List requests;

    public UniqueEnqueue(WorkService service, String name, ExistingPolicy policy, List requests, int kind) {
        this.service = service;
        this.name = name;
        this.policy = policy;
        this.requests = requests;
    }

    @Override
    public void run() {
        SpecDao dao = service.database.workSpecDao();
        List existing = dao.forName(name);
        for (Object found : existing) {
            if (policy == ExistingPolicy.KEEP && !((IdAndState) found).state.isFinished()) {
                return;
            }
        }
        for (Object found : existing) {
            dao.delete(((IdAndState) found).id);
        }
        for (Object item : requests) {
            WorkRequest request = (WorkRequest) item;
            dao.insert(request.spec, name);
            dao.setTags(request.spec.id, request.tags);
        }
    }
}
