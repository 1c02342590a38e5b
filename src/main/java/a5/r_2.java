/*
 * Collection helpers: c rejects a null key or value, j gives a list's last element.
 */
package a5;

import collections.CollectionChecks;

import java.util.List;

public final class r_2 extends CollectionChecks {
    public static void c(Object key, Object value) {
        checkEntry(key, value);
    }

    public static Object j(List list) {
        return list.get(list.size() - 1);
    }
}
