/*
 * The life-cycle states of a work spec; the last three are final.
 */
package work;

public enum JobState {
    ENQUEUED, RUNNING, SUCCEEDED, FAILED, CANCELLED;

    public boolean isFinished() {
        return ordinal() >= SUCCEEDED.ordinal();
    }
}
