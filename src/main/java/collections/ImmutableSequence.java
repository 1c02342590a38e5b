/*
 * A list that cannot change after it is made; EMPTY_CURSOR walks the empty one.
 */
package collections;

import java.util.AbstractList;
import java.util.Collections;

public class ImmutableSequence extends AbstractList {
    public static final ListCursor EMPTY_CURSOR = new ListCursor(Collections.emptyList());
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
