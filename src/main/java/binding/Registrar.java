/*
 * Keeps the bindings registered with a scope holder, in registration order.
 */
package binding;

import app.platform.ScopeHolder;

import java.util.ArrayList;
import java.util.List;

public final class Registrar {
    public final List<BaseBinding> bindings = new ArrayList<>();

    public void register(ScopeHolder holder, BaseBinding binding, int index) {
        bindings.add(binding);
    }
}
