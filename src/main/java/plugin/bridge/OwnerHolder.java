/*
 * Keeps an owner plus a StateBox whose supplier builds a LifecycleBinding from this holder.
 */
package plugin.bridge;

import androidx.lifecycle.LifecycleOwner;

import lazyinit.StateBox;

public final class OwnerHolder {
    public final LifecycleOwner owner;
    public final StateBox stateHolder;

    public OwnerHolder(LifecycleOwner owner) {
        this.owner = owner;
        // Passes a not-yet-fully-initialised this; case 0 only stores it until supplied.
        TaskDispatcher taskDispatcher = new TaskDispatcher(this, 0);
        this.stateHolder = new StateBox(taskDispatcher);
    }
}
