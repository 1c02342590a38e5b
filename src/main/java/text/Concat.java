/*
 * String joining helpers of the work messages.
 */
package text;

public final class Concat {
    public static String finish(StringBuilder builder, String a, String b) {
        return builder.append(a).append(b).toString();
    }

    public static String of(String a, String b, String c) {
        return a + b + c;
    }
}
