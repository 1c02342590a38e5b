/*
 * The split strategy that finds a fixed separator: a gives where the next one starts, b where it ends.
 */
package t1;

public final class j0_2 {
    final String separator;

    public j0_2(String separator) {
        this.separator = separator;
    }

    public int a(CharSequence text, int from) {
        return text.toString().indexOf(separator, from);
    }

    public int b(int start) {
        return start + separator.length();
    }
}
