/*
 * The id and state of a stored spec, as a look-up by unique name gives them.
 */
package workmodel;

import work.JobState;

public final class IdAndState {
    public final String id;
    public final JobState state;

    public IdAndState(String id, JobState state) {
        this.id = id;
        this.state = state;
    }
}
