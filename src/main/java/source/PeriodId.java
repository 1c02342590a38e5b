/*
 * Identifies one media period by the uid of its period in the timeline.
 */
package source;

public final class PeriodId {
    public final Object uid;

    public PeriodId(Object uid) {
        this.uid = uid;
    }
}
