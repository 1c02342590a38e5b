/*
 * How a task queue for channel handlers runs: serially, or with messages in parallel.
 */
package messaging;

public final class QueueOptions {
    public final boolean serial;

    public QueueOptions(boolean serial) {
        this.serial = serial;
    }
}
