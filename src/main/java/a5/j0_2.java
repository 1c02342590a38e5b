/*
 * A list multimap: p maps each key, in insertion order, to its a5.y0_2 list of values.
 */
package a5;

public final class j0_2 {
    public final d1_2 p;

    public j0_2(d1_2 p) {
        this.p = p;
    }

    public y0_2 g(Object key) {
        y0_2 values = (y0_2) p.get(key);
        return values == null ? y0_2.EMPTY : values;
    }
}
