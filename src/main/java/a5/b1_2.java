/*
 * An immutable set in insertion order, the key set of an a5.d1_2 map; l_3 walks it.
 */
package a5;

import java.util.AbstractSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class b1_2 extends AbstractSet {
    final List keys;

    public b1_2(Collection keys) {
        this.keys = new ArrayList(keys);
    }

    public n1_2 l_3() {
        return new n1_2(keys);
    }

    public Iterator iterator() {
        return l_3();
    }

    public int size() {
        return keys.size();
    }
}
