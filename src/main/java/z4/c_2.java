/*
 * A character matcher for trimming split pieces; n matches no character, so nothing is trimmed.
 */
package z4;

public class c_2 {
    public static final c_2 n = new c_2();

    public boolean a(char c) {
        return false;
    }
}
