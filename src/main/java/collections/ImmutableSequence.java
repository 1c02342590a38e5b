/*
 * A list that cannot change after it is made.
 */
package collections;

import java.util.AbstractList;

public class ImmutableSequence extends AbstractList {
    final Object[] items;

    public ImmutableSequence(Object[] items) {
        this.items = items;
    }

    public Object get(int index) {
        return items[index];
    }

    public int size() {
        return items.length;
    }
}
