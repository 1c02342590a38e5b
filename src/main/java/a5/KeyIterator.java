/*
 * The read-only iterator over the keys of an immutable set.
 */
package a5;

import collections.ListCursor;

import java.util.List;

public final class KeyIterator extends ListCursor implements UnmodifiableIterator {
    public KeyIterator(List keys) {
        super(keys);
    }
}
