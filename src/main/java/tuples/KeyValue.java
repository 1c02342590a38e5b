/*
 * One key and its value, the pair that the map builders in collections.Maps take.
 */
package tuples;

public class KeyValue {
    public final Object key;
    public final Object value;

    public KeyValue(Object key, Object value) {
        this.key = key;
        this.value = value;
    }
}
