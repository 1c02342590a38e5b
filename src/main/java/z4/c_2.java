/*
 * The character matcher a splitter trims its pieces with; n matches no character, so nothing is trimmed.
 */
package z4;

public class c_2 {
    public static final c_2 n = new c_2();
}
