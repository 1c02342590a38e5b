/*
 * The player's state as the analytics see it: the current timeline, as the uids of its periods in
 * order, and the index of the period playing now.
 */
package player;

import java.util.ArrayList;
import java.util.List;

public class PlayerCore implements PlayerHandle {
    public final List<Object> timeline = new ArrayList<>();
    public int currentPeriodIndex;

    public List<Object> currentTimeline() {
        return timeline;
    }
}
