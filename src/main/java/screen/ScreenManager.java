/*
 * Manages a screen's views: stored ones are kept by id in the registry's store, and a refresh
 * shows them again once they changed (dirty).
 */
package screen;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public final class ScreenManager {
    public final Registry registry = new Registry();
    public boolean dirty;
    public final List<Object> shown = new ArrayList<>();

    public void refresh() {
        if (dirty) {
            shown.clear();
            shown.addAll(registry.store.views.values());
            dirty = false;
        }
    }

    public static final class Registry {
        public final Store store = new Store();
    }

    public static final class Store {
        public final Map<Integer, Object> views = new TreeMap<>();
    }
}
