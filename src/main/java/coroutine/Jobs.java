/*
 * Makes jobs for coroutine contexts.
 */
package coroutine;

public final class Jobs {
    public static JobHandle create() {
        return new JobHandle();
    }
}
