/*
 * One request to start the work with an id; several tokens may share a run.
 */
package workimpl;

import workmodel.WorkId;

public final class StartToken {
    public final WorkId id;

    public StartToken(WorkId id) {
        this.id = id;
    }
}
