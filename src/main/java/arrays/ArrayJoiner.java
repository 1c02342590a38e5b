/*
 * Joins the bytes of an array into one string, each byte written through a transform.
 */
package arrays;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function1;

public final class ArrayJoiner {
    /** defaults: the mask of the parameters left at their defaults (prefix, postfix, limit, truncated). */
    public static String join(byte[] bytes, CharSequence separator, Function1<? super Byte, ? extends CharSequence> transform, int defaults) {
        return ArraysKt.joinToString(bytes, separator, "", "", -1, "...", transform);
    }
}
