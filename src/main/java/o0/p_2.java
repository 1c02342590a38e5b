/*
 * The target kept by RtspRequestBuilder's (target, index, label) constructor; nothing reads it.
 */
package o0;

public class p_2 {
}
