/*
 * Collection helpers: checkEntryNotNull rejects a null key or value, getLast gives a list's last
 * element.
 */
package a5;

import collections.CollectionChecks;

import java.util.List;

public final class CollectionHelpers extends CollectionChecks {
    public static void checkEntryNotNull(Object key, Object value) {
        checkEntry(key, value);
    }

    public static Object getLast(List list) {
        return list.get(list.size() - 1);
    }
}
