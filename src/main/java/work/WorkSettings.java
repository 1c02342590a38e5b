/*
 * The work configuration handed to the schedulers; the app sets nothing on it.
 */
package work;

public final class WorkSettings {
}
