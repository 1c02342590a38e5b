/*
 * The work request type the unique-work update step takes.
 */
package work;

import java.util.Set;
import workmodel.JobSpec;

public final class OneTimeRequest extends WorkRequest {
    public OneTimeRequest(JobSpec spec, Set tags) {
        super(spec, tags);
    }
}
