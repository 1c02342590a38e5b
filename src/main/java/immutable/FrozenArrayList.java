/*
 * The array-backed FrozenList that a FrozenListBuilder builds.
 */
package immutable;

public final class FrozenArrayList extends FrozenList {
    FrozenArrayList(Object[] items) {
        super(items);
    }
}
