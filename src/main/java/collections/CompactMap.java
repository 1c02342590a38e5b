/*
 * A map that keeps its keys in insertion order; the header builder maps each name to its values.
 */
package collections;

import java.util.LinkedHashMap;

public final class CompactMap extends LinkedHashMap {
    public static CompactMap create() {
        return new CompactMap();
    }
}
