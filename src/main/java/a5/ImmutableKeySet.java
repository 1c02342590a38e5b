/*
 * An immutable set in insertion order, the key set of an a5.ImmutableMap; keyIterator walks it.
 */
package a5;

import java.util.AbstractSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class ImmutableKeySet extends AbstractSet {
    final List keys;

    public ImmutableKeySet(Collection keys) {
        this.keys = new ArrayList(keys);
    }

    public KeyIterator keyIterator() {
        return new KeyIterator(keys);
    }

    public Iterator iterator() {
        return keyIterator();
    }

    public int size() {
        return keys.size();
    }
}
