/*
 * Supplies the scope of a ScopeHolder; kind 3 gives an OwnerHolder's lifecycle owner.
 */
package app.platform;

import callbacks.Supplier;

import plugin.bridge.OwnerHolder;

public final class ScopeFactory implements Supplier {
    public final Object source;

    public ScopeFactory(Object source, int kind) {
        this.source = source;
    }

    @Override
    public Object supply() {
        return ((OwnerHolder) source).owner;
    }
}
