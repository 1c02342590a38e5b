/*
 * Holds a supplier and the value it gives, built on the first get() and kept.
 */
package lazyinit;

import callbacks.Supplier;

public final class StateBox {
    public final Supplier supplier;
    private Object value;

    public StateBox(Supplier supplier) {
        this.supplier = supplier;
    }

    public synchronized Object get() {
        if (value == null) {
            value = supplier.supply();
        }
        return value;
    }
}
