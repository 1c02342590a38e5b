/*
 * The split strategy that finds a fixed separator: separatorStart gives where the next one starts,
 * separatorEnd where it ends.
 */
package t1;

public final class SeparatorMatcher {
    final String separator;

    public SeparatorMatcher(String separator) {
        this.separator = separator;
    }

    public int separatorStart(CharSequence text, int from) {
        return text.toString().indexOf(separator, from);
    }

    public int separatorEnd(int start) {
        return start + separator.length();
    }
}
