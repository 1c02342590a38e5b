/*
 * Scratch information about one period of a timeline: its uid.
 */
package playerapi;

public final class PeriodInfo {
    public Object uid;
}
