/*
 * A polling timer, started once its task is active.
 */
package polling;

public final class Timer {
    public boolean running;

    public void start() {
        running = true;
    }
}
