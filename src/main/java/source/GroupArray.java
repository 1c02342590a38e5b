/*
 * The track groups of a period, in order.
 */
package source;

import common.StreamGroup;

public final class GroupArray {
    public final int length;
    private final StreamGroup[] groups;

    public GroupArray(StreamGroup... groups) {
        this.groups = groups;
        this.length = groups.length;
    }

    public StreamGroup get(int index) {
        return groups[index];
    }
}
