/*
 * An immutable list: the values of one header, the lines of an RTSP message.
 */
package a5;

import collections.ImmutableSequence;

public final class ImmutableList extends ImmutableSequence {
    public static final ImmutableList EMPTY = new ImmutableList(new Object[0]);

    public ImmutableList(Object[] items) {
        super(items);
    }
}
