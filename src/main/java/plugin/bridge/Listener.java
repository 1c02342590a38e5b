/*
 * Declares no members of its own beyond LifecycleObserver.
 */
package plugin.bridge;

import androidx.lifecycle.LifecycleObserver;

public interface Listener extends LifecycleObserver {
}
