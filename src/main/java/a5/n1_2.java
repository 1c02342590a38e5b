/*
 * The read-only iterator over the keys of an immutable set.
 */
package a5;

import collections.ListCursor;

import java.util.List;

public final class n1_2 extends ListCursor implements g0_2 {
    public n1_2(List keys) {
        super(keys);
    }
}
