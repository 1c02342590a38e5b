/*
 * Tracks the player's queue of media periods: the one playing, the one being read, and the one
 * the player is in now.
 */
package tracking;

import immutable.FrozenList;

import java.util.List;

import player.PlayerCore;
import player.PlayerHandle;

import playerapi.PeriodInfo;

import source.PeriodId;

public final class QueueTracker {
    public FrozenList queue;
    public PeriodId playingPeriod, readingPeriod, currentPeriod;
    public PeriodInfo period = new PeriodInfo();

    /** The queued period the player is in now (its uid goes to period), else the playing period. */
    public static PeriodId find(PlayerHandle player, FrozenList queue, PeriodId playing, PeriodInfo period) {
        List<Object> timeline = ((PlayerCore) player).currentTimeline();
        int index = ((PlayerCore) player).currentPeriodIndex;
        period.uid = index < timeline.size() ? timeline.get(index) : null;
        for (Object id : queue) {
            if (((PeriodId) id).uid.equals(period.uid)) {
                return (PeriodId) id;
            }
        }
        return playing;
    }

    /** Drops each tracked period that the new timeline no longer holds. */
    public void update(List<Object> timeline) {
        playingPeriod = playingPeriod != null && timeline.contains(playingPeriod.uid) ? playingPeriod : null;
        readingPeriod = readingPeriod != null && timeline.contains(readingPeriod.uid) ? readingPeriod : null;
        currentPeriod = currentPeriod != null && timeline.contains(currentPeriod.uid) ? currentPeriod : null;
    }
}
