/*
 * A weak reference to the launcher of a purchase screen, so a held purchase does not keep it alive.
 */
package ref;

import flow.ResultLauncher;

import java.lang.ref.WeakReference;

public final class LauncherRef extends WeakReference<ResultLauncher> {
    public LauncherRef(ResultLauncher launcher) {
        super(launcher);
    }
}
