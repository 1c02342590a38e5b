/*
 * A list multimap: map maps each key, in insertion order, to its a5.ImmutableList of values.
 */
package a5;

public final class ListMultimap {
    public final ImmutableMap map;

    public ListMultimap(ImmutableMap map) {
        this.map = map;
    }

    public ImmutableList get(Object key) {
        ImmutableList values = (ImmutableList) map.get(key);
        return values == null ? ImmutableList.EMPTY : values;
    }
}
