/*
 * Names one run of a work spec: its id and the generation the spec had when the run was asked.
 */
package workmodel;

import java.util.Objects;

public final class WorkId {
    public final String workSpecId;
    public final int generation;

    public WorkId(String workSpecId, int generation) {
        this.workSpecId = workSpecId;
        this.generation = generation;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof WorkId o && o.workSpecId.equals(workSpecId) && o.generation == generation;
    }

    @Override
    public int hashCode() {
        return Objects.hash(workSpecId, generation);
    }

    @Override
    public String toString() {
        return workSpecId + "/" + generation;
    }
}
