/*
 * Iterates the pieces of a text between the separators a t1.SeparatorMatcher finds, untrimmed (the
 * builder's matcher matches nothing); the piece at the builder's limit (count) takes the rest of the
 * text.
 */
package z4;

import app.platform.RtspRequestBuilder;

import java.util.Iterator;
import java.util.NoSuchElementException;

import t1.SeparatorMatcher;

public final class SplittingIterator implements Iterator {
    final SeparatorMatcher strategy;
    final CharSequence text;
    int limit;
    int offset;

    public SplittingIterator(SeparatorMatcher strategy, RtspRequestBuilder builder, CharSequence text) {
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
        int end = --limit == 0 ? -1 : strategy.separatorStart(text, start);
        if (end < 0) {
            end = text.length();
            offset = -1;
        } else {
            offset = strategy.separatorEnd(end);
        }
        return text.subSequence(start, end).toString();
    }
}
