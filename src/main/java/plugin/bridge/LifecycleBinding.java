/*
 * Builds a ScopeHolder from a ScopeFactory over the given OwnerHolder and registers itself with
 * that holder's registrar. OwnerHolder's case-0 dispatcher creates it; dispose() leaves that
 * registration in place.
 */
package plugin.bridge;

import app.platform.ScopeFactory;
import app.platform.ScopeHolder;

import binding.BaseBinding;

import java.util.LinkedHashSet;

public final class LifecycleBinding extends BaseBinding {
    public final ScopeHolder workScope;

    public LifecycleBinding(OwnerHolder ownerState) {
        ScopeHolder scopeHolder = new ScopeHolder(new ScopeFactory(ownerState, 3));
        // Register only once per holder
        if (((LinkedHashSet) scopeHolder.observers).add(this)) {
            scopeHolder.registrar.register(scopeHolder, this, -1);
        }
        this.workScope = scopeHolder;
    }

    /**
     * Empty, so disposing never unregisters this binding.
     */
    @Override
    public final void dispose() {
    }
}
