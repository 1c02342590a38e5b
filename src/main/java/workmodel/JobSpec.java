/*
 * A stored unit of work: its id, the Worker class that does it, its state, its repeat interval in
 * ms (0 for one-time work) and its generation, raised by each update.
 */
package workmodel;

import work.JobState;

public final class JobSpec {
    public final String id;
    public final String workerClass;
    public final JobState state;
    public final long interval;
    public final int generation;

    public JobSpec(String id, String workerClass, JobState state, long interval, int generation) {
        this.id = id;
        this.workerClass = workerClass;
        this.state = state;
        this.interval = interval;
        this.generation = generation;
    }

    public boolean isPeriodic() {
        return interval != 0;
    }

    // Bit n of mask keeps the source's value for argument n (the id is bit 0); arguments 3, 4, 6, 7
    // and 8 stand for fields this spec does not keep.
    public static JobSpec copy(JobSpec source, String id, String workerClass, JobState state, Object unused3, int unused4,
                               long interval, int unused6, int unused7, long unused8, int generation, int mask) {
        return new JobSpec((mask & 1) != 0 ? source.id : id, (mask & 2) != 0 ? source.workerClass : workerClass,
                (mask & 4) != 0 ? source.state : state, (mask & 32) != 0 ? source.interval : interval,
                (mask & 512) != 0 ? source.generation : generation);
    }
}
