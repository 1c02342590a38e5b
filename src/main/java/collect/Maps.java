/*
 * The map builder under the name the recorder uses; see collections.Maps.
 */
package collect;

import java.util.Map;

import tuples.KeyValue;

public final class Maps extends collections.Maps {
    public static Map mapOf(KeyValue[] pairs) {
        return hashMapOf(pairs);
    }
}
