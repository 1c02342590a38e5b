/*
 * Collects elements into a list in the order they are added, sized for the expected count.
 */
package collections;

import java.util.ArrayList;

public final class ListBuilder extends ArrayList implements CollectionBuilder {
    public ListBuilder(int expectedSize) {
        super(expectedSize);
    }
}
