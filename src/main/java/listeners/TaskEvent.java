/*
 * The handlers of a consume: onSuccess runs when it is done, onError takes the Throwable.
 */
package listeners;

import callbacks.Consumer;
import callbacks.Supplier;

public final class TaskEvent {
    public Supplier onSuccess;
    public Consumer onError;
}
