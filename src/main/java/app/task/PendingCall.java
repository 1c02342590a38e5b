/*
 * A step left waiting for a recorder operation to end. Kind 0 replies to a start's result (an
 * Exception as its error, anything else as success); kind 5 runs its Supplier.
 */
package app.task;

import callbacks.Supplier;

public final class PendingCall {
    public final Object first;
    public final Object second;
    public final int kind;

    public PendingCall(Object first, Object second, int kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    public PendingCall(Object first, int kind) {
        this(first, null, kind);
    }

    public void complete(Object value) {
        switch (kind) {
            case 0 -> {
                var result = (StartResult) first;
                if (value instanceof Exception e) {
                    RecorderController.sendError(result, e);
                } else {
                    result.success(value);
                }
            }
            case 5 -> ((Supplier) first).supply();
        }
    }
}
