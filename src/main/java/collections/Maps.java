/*
 * Builds a map from key/value pairs, later pairs replacing earlier ones with the same key.
 */
package collections;

import java.util.HashMap;

import tuples.KeyValue;

public class Maps {
    public static HashMap hashMapOf(KeyValue[] pairs) {
        HashMap map = new HashMap(pairs.length * 2);
        for (KeyValue pair : pairs) {
            map.put(pair.key, pair.value);
        }
        return map;
    }
}
