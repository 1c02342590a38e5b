/*
 * A hash map that keeps its entries in insertion or access order.
 */
package streaming;

import java.util.LinkedHashMap;

public final class CacheMap extends LinkedHashMap {
    public CacheMap(int initialCapacity, float loadFactor, boolean accessOrder) {
        super(initialCapacity, loadFactor, accessOrder);
    }
}
