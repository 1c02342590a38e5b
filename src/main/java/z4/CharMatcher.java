/*
 * The character matcher a splitter trims its pieces with; NONE matches no character, so nothing is
 * trimmed.
 */
package z4;

public class CharMatcher {
    public static final CharMatcher NONE = new CharMatcher();
}
