/*
 * Runs coroutine blocks: an executor under the name the work code uses.
 */
package coroutine;

import java.util.concurrent.Executor;

public interface Dispatcher extends Executor {
}
