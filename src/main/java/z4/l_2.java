/*
 * Iterates the pieces of a text between the separators a t1.j0_2 finds, untrimmed (the builder's
 * matcher matches nothing); the piece at the builder's limit (count) takes the rest of the text.
 */
package z4;

import app.platform.RtspRequestBuilder;

import java.util.Iterator;
import java.util.NoSuchElementException;

import t1.j0_2;

public final class l_2 implements Iterator {
    final j0_2 strategy;
    final CharSequence text;
    int limit;
    int offset;

    public l_2(j0_2 strategy, RtspRequestBuilder builder, CharSequence text) {
        this.strategy = strategy;
        this.limit = builder.count;
        this.text = text;
    }

    public boolean hasNext() {
        return offset >= 0;
    }

    public Object next() {
        if (offset < 0) {
            throw new NoSuchElementException();
        }
        int start = offset;
        int end = --limit == 0 ? -1 : strategy.a(text, start);
        if (end < 0) {
            end = text.length();
            offset = -1;
        } else {
            offset = strategy.b(end);
        }
        return text.subSequence(start, end).toString();
    }
}
