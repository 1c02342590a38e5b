/*
 * A request to run work: the spec to store and its tags.
 */
package work;

import java.util.Set;
import workmodel.JobSpec;

public class WorkRequest {
    public final JobSpec spec;
    public final Set tags;

    public WorkRequest(JobSpec spec, Set tags) {
        this.spec = spec;
        this.tags = tags;
    }
}
