/*
 * The capacity to give a list built from another collection.
 */
package collections;

import java.util.Collection;

public final class CollectionUtils {
    public static int sizeHint(Collection collection) {
        return collection.size();
    }
}
