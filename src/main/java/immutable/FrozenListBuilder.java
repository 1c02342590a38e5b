/*
 * Collects items in order and builds them into a FrozenArrayList.
 */
package immutable;

import java.util.ArrayList;

public final class FrozenListBuilder {
    private final ArrayList<Object> items = new ArrayList<>();

    public FrozenListBuilder add(Object item) {
        items.add(item);
        return this;
    }

    public FrozenArrayList build() {
        return new FrozenArrayList(items.toArray());
    }
}
