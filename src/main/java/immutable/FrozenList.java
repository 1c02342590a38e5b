/*
 * A list that cannot be changed after it is built.
 */
package immutable;

import java.util.AbstractList;

public class FrozenList extends AbstractList<Object> {
    private final Object[] items;

    FrozenList(Object[] items) {
        this.items = items;
    }

    public static FrozenList copyOf(FrozenArrayList list) {
        return list;
    }

    @Override
    public Object get(int index) {
        return items[index];
    }

    @Override
    public int size() {
        return items.length;
    }
}
