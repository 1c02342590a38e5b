/*
 * Tracks the player's queue of media periods: the one playing, the one being read, and the one
 * the player is in now.
 */
package tracking;

import immutable.FrozenList;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import player.PlayerCore;
import player.PlayerHandle;

import playerapi.PeriodInfo;

import source.PeriodId;

public final class QueueTracker {
    public FrozenList queue;
    public PeriodId playingPeriod, readingPeriod, currentPeriod;
    public PeriodInfo period = new PeriodInfo();
    /** For each tracked period, the timeline that holds its uid. */
    public Map<PeriodId, List<Object>> timelines = new HashMap<>();

    /**
     * The queued period the player is in now (its uid goes to period); with an empty queue the
     * playing period if the player is in it; else null.
     */
    public static PeriodId find(PlayerHandle player, FrozenList queue, PeriodId playing, PeriodInfo period) {
        List<Object> timeline = ((PlayerCore) player).currentTimeline();
        int index = ((PlayerCore) player).currentPeriodIndex;
        period.uid = index < timeline.size() ? timeline.get(index) : null;
        for (Object id : queue) {
            if (((PeriodId) id).uid.equals(period.uid)) {
                return (PeriodId) id;
            }
        }
        return queue.isEmpty() && playing != null && playing.uid.equals(period.uid) ? playing : null;
    }

    /** Keeps each tracked period with the new timeline where that holds its uid, else with the one kept before. */
    public void update(List<Object> timeline) {
        Map<PeriodId, List<Object>> kept = new HashMap<>();
        for (PeriodId id : new PeriodId[] {playingPeriod, readingPeriod, currentPeriod}) {
            List<Object> holder = id == null ? null : timeline.contains(id.uid) ? timeline : timelines.get(id);
            if (holder != null) {
                kept.put(id, holder);
            }
        }
        timelines = kept;
    }
}
