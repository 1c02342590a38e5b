/*
 * List helpers: the first element, or null for an empty list.
 */
package collect;

import java.util.List;

public final class Lists {
    public static Object firstOrNull(List list) {
        return list.isEmpty() ? null : list.get(0);
    }
}
