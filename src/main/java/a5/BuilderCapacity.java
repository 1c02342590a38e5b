/*
 * The capacity a growing builder array moves to: half again plus one, at least what is needed.
 */
package a5;

public final class BuilderCapacity {
    public static int expandedCapacity(int oldCapacity, int minCapacity) {
        int grown = oldCapacity + (oldCapacity >> 1) + 1;
        // An overflowed (negative) size also falls back to the minimum.
        return grown < minCapacity ? minCapacity : grown;
    }
}
