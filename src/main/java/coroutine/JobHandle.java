/*
 * The job a coroutine context carries; nothing here cancels it.
 */
package coroutine;

public final class JobHandle {
}
