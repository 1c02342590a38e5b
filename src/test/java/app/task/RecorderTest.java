/*
 * The recorder tasks on a RecorderController over Robolectric's AudioRecord.
 */
package app.task;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.media.AudioFormat;
import android.os.Looper;

import capture.ErrorEvent;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAudioRecord;

import recmodel.RecordConfig;
import recmodel.RecordState;

import recorder.RecordingSession;

@RunWith(RobolectricTestRunner.class)
public class RecorderTest {
    /**
     * The requested config differs from the one the session opens: start() shows that float PCM at
     * 16 kHz comes back as 16-bit PCM with a bit rate of 16000 × 16 = 256000.
     */
    static final RecordConfig WANT = new RecordConfig(AudioFormat.ENCODING_PCM_FLOAT, 16000, 64000);
    final List<RecordConfig> heard = new ArrayList<>();
    RecorderController c;

    /**
     * Holds how a start or stop was answered. done begins as "none", so null afterwards means
     * success(null) was called, while error stores its message.
     */
    static class Res implements StartResult {
        Object done = "none";
        boolean throwing;

        public void success(Object o) {
            // With throwing set, the reply itself fails, so stop is checked on a failing reply
            // path.
            if (throwing) throw new IllegalStateException("reply failed");
            done = o;
        }

        public void error(String code, String message, Object details) {
            done = message;
        }
    }

    @Before
    public void setUp() {
        // The microphone hears a tone at half of full scale: -6.02 dBFS.
        ShadowAudioRecord.setSourceProvider(r -> new ShadowAudioRecord.AudioRecordSource() {
            public int readInShortArray(short[] a, int off, int n, boolean blocking) {
                Arrays.fill(a, off, off + n, (short) 16384);
                return n;
            }
        });
        // Each config the controller applies is appended to heard.
        c = new RecorderController(heard::add);
    }

    @After
    public void tearDown() {
        // Mode 0 releases the recorder, so no session or looper thread is left over between tests.
        task(0);
    }

    RecordingSession start(RecordConfig config, Res res) {
        // Kind 0 starts a session. The main looper is idled so that replies posted to it reach res
        // before the caller checks it.
        new WorkUpdateTask(c, config, res, 0).supply();
        shadowOf(Looper.getMainLooper()).idle();
        return c.recorder.session;
    }

    Object task(int mode) {
        // The modes used here are 0 release, 1 is-recording, 2 is-paused, 3 amplitude and 4 pause.
        return new PlayerStateTask(c, mode).supply();
    }

    @Test
    public void start() {
        Res res = new Res();
        RecordingSession s = start(WANT, res);
        RecordConfig took = s.config;
        assertEquals(AudioFormat.ENCODING_PCM_16BIT, took.encoder);
        assertEquals(16000 * 16, took.bitRate);
        assertSame(took, c.config);
        assertEquals(List.of(took), heard);
        assertEquals(RecordState.RECORD, s.state);
        assertNull(res.done);
        // A session already running is stopped first.
        RecordingSession next = start(WANT, new Res());
        assertEquals(RecordState.STOP, s.state);
        assertFalse(s.source.isRecording());
        assertTrue(next.source.isRecording());
        // A source that cannot start: the error reaches the result and no session is left.
        Res bad = new Res();
        // Sample rate 1 makes the source fail to start; its message reaches error, and the
        // controller keeps no session.
        assertNull(start(new RecordConfig(AudioFormat.ENCODING_PCM_16BIT, 1, 16), bad));
        assertEquals("Invalid sample rate 1", bad.done);
    }

    @Test
    public void pause() {
        RecordingSession s = start(WANT, new Res());
        // A session whose state is not set yet is left unchanged.
        s.state = null;
        // Pausing with a null state still returns Unit and records nothing as paused.
        assertEquals(kotlin.Unit.INSTANCE, task(4));
        assertNull(c.recorder.platform.paused);
        assertNull(s.state);
        s.state = RecordState.RECORD;
        task(4);
        // A recording session is paused: its config is kept as the platform's paused value and its
        // source stops.
        assertSame(s.config, c.recorder.platform.paused);
        assertEquals(RecordState.PAUSE, s.state);
        assertFalse(s.source.isRecording());
    }

    @Test
    public void isRecordingIsPaused() {
        // With no session both answers are false. After start only is-recording is true, and after
        // pause both are true, so pausing does not clear is-recording.
        assertEquals(List.of(false, false), List.of(task(1), task(2)));
        start(WANT, new Res());
        assertEquals(List.of(true, false), List.of(task(1), task(2)));
        task(4);
        assertEquals(List.of(true, true), List.of(task(1), task(2)));
    }

    @Test
    public void amplitude() throws InterruptedException {
        // With no session both levels read -160.
        assertEquals(Map.of("current", -160.0, "max", -160.0), task(3));
        RecordingSession s = start(WANT, new Res());
        // The source is read on another thread, so the test polls up to 200 × 5 ms = 1 s for a
        // level other than -160.
        for (int i = 0; i < 200 && s.source.getAmplitude() == -160.0; i++) Thread.sleep(5);
        Map<?, ?> level = (Map<?, ?>) task(3);
        assertEquals(-6.02, (Double) level.get("current"), 0.01);
        assertEquals(level.get("current"), level.get("max"));
        // max reports the session field as it stands, even when it is above current.
        s.maxAmplitude = -1.0;
        assertEquals(-1.0, ((Map<?, ?>) task(3)).get("max"));
    }

    @Test
    public void stop() throws InterruptedException {
        RecordingSession s = start(WANT, new Res());
        Res res = new Res();
        // Stopping answers success with null, clears the session and lets the looper thread end.
        new WorkerStartTask(c, res).supply();
        assertNull(res.done);
        assertNull(c.recorder.session);
        assertEquals(RecordState.STOP, s.state);
        c.looper.thread.join(2000);
        assertFalse(c.looper.thread.isAlive());
        // A stop that throws: the guard is released, the error replied, the thread still quits.
        c = new RecorderController(heard::add);
        start(WANT, new Res());
        res.throwing = true;
        // When the success reply throws, its message is sent through error instead; the guard is
        // still released and the thread still ends.
        new WorkerStartTask(c, res).supply();
        assertEquals("reply failed", res.done);
        assertTrue(c.recorder.platform.guard.released);
        c.looper.thread.join(2000);
        assertFalse(c.looper.thread.isAlive());
    }

    @Test
    public void sourceError() {
        RecordingSession old = start(WANT, new Res());
        RecordingSession s = start(WANT, new Res());
        IOException e = new IOException("mic lost");
        // An error from a source that is no longer current changes nothing.
        new DispatchRunnable(c, old.source, new ErrorEvent(e), 0).run();
        assertSame(s, c.recorder.session);
        assertNull(c.error);
        // An error from the current source stops and drops the session and stores the exception.
        new DispatchRunnable(c, s.source, new ErrorEvent(e), 0).run();
        assertNull(c.recorder.session);
        assertEquals(RecordState.STOP, s.state);
        assertSame(e, c.error);
    }

    @Test
    public void release() {
        RecordingSession s = start(WANT, new Res());
        // Release stops the session and releases the platform guard.
        task(0);
        assertNull(c.recorder.session);
        assertEquals(RecordState.STOP, s.state);
        assertTrue(c.recorder.platform.guard.released);
    }
}
