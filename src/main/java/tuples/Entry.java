/*
 * The key/value pair under the name the recorder uses; see tuples.KeyValue.
 */
package tuples;

public final class Entry extends KeyValue {
    public Entry(Object key, Object value) {
        super(key, value);
    }
}
