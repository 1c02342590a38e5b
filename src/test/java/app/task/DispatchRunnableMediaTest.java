/*
 * The playback queue and audio-track releases through DispatchRunnable kinds 5 and 6.
 */
package app.task;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.media.*;
import android.os.*;
import immutable.FrozenListBuilder;
import java.util.*;
import java.util.concurrent.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import playback.TrackReleaser;
import player.PlayerImpl;
import source.PeriodId;
import tracking.QueueTracker;

@RunWith(RobolectricTestRunner.class)
public class DispatchRunnableMediaTest {
    // Queue; playing, reading and current periods, each kept with the timeline that holds it.
    @Test
    public void queueUpdateSetsTrackerPeriods() {
        PlayerImpl player = new PlayerImpl();
        player.timeline.addAll(List.of("a", "x"));
        player.currentPeriodIndex = 1;
        PeriodId a = new PeriodId("a"), b = new PeriodId("b");
        new DispatchRunnable(player, new FrozenListBuilder().add(a).add(b), b, 5).run();
        QueueTracker tracker = player.analytics.queueTracker;
        // The player is in x, which the queue lacks; b, not in the timeline yet, stays the reading period.
        assertEquals(Arrays.asList(a, b, a, b, null), Arrays.asList(tracker.queue.get(0), tracker.queue.get(1),
                tracker.playingPeriod, tracker.readingPeriod, tracker.currentPeriod));
        assertEquals(Set.of(a), tracker.timelines.keySet());
        player.timeline.set(1, "b");
        new DispatchRunnable(player, new FrozenListBuilder().add(a).add(b), b, 5).run();
        assertEquals(b, tracker.currentPeriod);
        assertEquals(Set.of(a, b), tracker.timelines.keySet());
    }

    // Two pending releases; the last shuts the executor down.
    @Test
    public void lastOfTwoPendingReleasesShutsExecutorDown() throws Exception {
        List<AudioTrack> tracks = List.of(new AudioTrack.Builder().build(), new AudioTrack.Builder().build());
        List<Object> heard = new ArrayList<>();
        ExecutorService executor;
        synchronized (TrackReleaser.lock) {
            for (AudioTrack track : tracks) TrackReleaser.release(track, new Handler(Looper.getMainLooper()), () -> heard.add(track));
            executor = TrackReleaser.executor;
            assertEquals(2, TrackReleaser.pending);
        }
        assertTrue(executor.awaitTermination(5, TimeUnit.SECONDS));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(tracks, heard);
        assertNull(TrackReleaser.executor);
        assertEquals(AudioTrack.STATE_UNINITIALIZED, tracks.get(0).getState() + tracks.get(1).getState());
    }
}
