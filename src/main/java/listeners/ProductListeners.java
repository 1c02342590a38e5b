/*
 * The two handlers of a billing query: onSuccess takes the result, onError the Throwable.
 */
package listeners;

import callbacks.Consumer;

public class ProductListeners {
    public Consumer onSuccess;
    public Consumer onError;
}
