/*
 * The player, with the analytics that track its queue of media periods.
 */
package player;

import tracking.QueueTracker;

public final class PlayerImpl extends PlayerCore {
    public final Analytics analytics = new Analytics(this);

    public static final class Analytics {
        public final QueueTracker queueTracker = new QueueTracker();
        public final PlayerHandle player;

        Analytics(PlayerHandle player) {
            this.player = player;
        }
    }
}
