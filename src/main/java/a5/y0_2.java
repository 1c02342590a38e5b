/*
 * An immutable list: the values of one header, the lines of an RTSP message.
 */
package a5;

import collections.ImmutableSequence;

public final class y0_2 extends ImmutableSequence {
    public static final y0_2 EMPTY = new y0_2(new Object[0]);

    public y0_2(Object[] items) {
        super(items);
    }
}
