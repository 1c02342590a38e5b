/*
 * A key given twice to a map builder, with both values; exception() is the error that reports it.
 */
package a5;

public final class DuplicateKey {
    final Object key;
    final Object first;
    final Object second;

    public DuplicateKey(Object key, Object first, Object second) {
        this.key = key;
        this.first = first;
        this.second = second;
    }

    public IllegalArgumentException exception() {
        return new IllegalArgumentException("Multiple entries with same key: " + key + "=" + first + " and " + key + "=" + second);
    }
}
