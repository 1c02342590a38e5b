/*
 * A scope (from its factory) with the bindings observing it and the registrar they register with.
 */
package app.platform;

import binding.Registrar;

import java.util.LinkedHashSet;
import java.util.Set;

public final class ScopeHolder {
    public final Object scope;
    public final Set observers = new LinkedHashSet();
    public final Registrar registrar = new Registrar();

    public ScopeHolder(ScopeFactory factory) {
        this.scope = factory.supply();
    }
}
