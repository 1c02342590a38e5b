/*
 * A polling task: its timer runs while the task is active.
 */
package polling;

public final class PollingTask {
    public boolean active;
    public Timer timer;
}
