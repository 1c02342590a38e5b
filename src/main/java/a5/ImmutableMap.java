/*
 * An immutable map in insertion order, made from a builder's alternating keys and values.
 */
package a5;

import app.platform.RtspRequestBuilder;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Set;

public final class ImmutableMap extends AbstractMap {
    final LinkedHashMap map = new LinkedHashMap();

    // A later value of a key replaces the earlier one; the first duplicate is left in the
    // builder's session for build(true) to throw.
    public static ImmutableMap fromPairs(int count, Object[] pairs, RtspRequestBuilder builder) {
        ImmutableMap result = new ImmutableMap();
        for (int i = 0; i < count; i++) {
            Object key = pairs[2 * i];
            Object old = result.map.put(key, pairs[2 * i + 1]);
            if (old != null && builder.session == null) {
                builder.session = new DuplicateKey(key, old, pairs[2 * i + 1]);
            }
        }
        return result;
    }

    public Object get(Object key) {
        return map.get(key);
    }

    public Set entrySet() {
        return Collections.unmodifiableSet(map.entrySet());
    }

    public Set keySet() {
        return new ImmutableKeySet(map.keySet());
    }
}
