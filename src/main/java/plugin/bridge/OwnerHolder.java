/*
 * Keeps an owner plus a StateBox whose supplier builds a LifecycleBinding from this holder.
 */
package plugin.bridge;

import androidx.lifecycle.f0_2;

import lazyinit.StateBox;

public final class OwnerHolder {
    public final f0_2 owner;
    public final StateBox stateHolder;

    public OwnerHolder(f0_2 owner) {
        this.owner = owner;
        // Passes a not-yet-fully-initialised this; case 0 only stores it until supplied.
        TaskDispatcher taskDispatcher = new TaskDispatcher(this, 0);
        this.stateHolder = new StateBox(taskDispatcher);
    }
}
