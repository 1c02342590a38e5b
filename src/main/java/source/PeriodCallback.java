/*
 * Hears that a loader of a period was released.
 */
package source;

public interface PeriodCallback {
    void onPeriodReleased(SequentialLoader loader);
}
