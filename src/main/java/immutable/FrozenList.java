/*
 * A list that cannot be changed after it is built: the player's name for an ImmutableSequence.
 */
package immutable;

import collections.ImmutableSequence;

public class FrozenList extends ImmutableSequence {
    FrozenList(Object[] items) {
        super(items);
    }

    public static FrozenList copyOf(FrozenArrayList list) {
        return list;
    }
}
