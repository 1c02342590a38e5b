/*
 * A key given twice to a map builder, with both values; a() is the error that reports it.
 */
package a5;

public final class k0_2 {
    final Object key;
    final Object first;
    final Object second;

    public k0_2(Object key, Object first, Object second) {
        this.key = key;
        this.first = first;
        this.second = second;
    }

    public IllegalArgumentException a() {
        return new IllegalArgumentException("Multiple entries with same key: " + key + "=" + first + " and " + key + "=" + second);
    }
}
