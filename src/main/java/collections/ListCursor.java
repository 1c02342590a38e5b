/*
 * A read-only cursor over a list: walks it forward from the first element.
 */
package collections;

import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

public class ListCursor implements Iterator {
    final List list;
    int index;

    public ListCursor(List list) {
        this.list = list;
    }

    public boolean hasNext() {
        return index < list.size();
    }

    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        return list.get(index++);
    }
}
