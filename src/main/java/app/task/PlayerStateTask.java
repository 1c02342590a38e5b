/*
 * Answers recorder queries and commands for one controller, with mode choosing the action: release
 * the recorder, report whether a session is active or paused, sample the amplitude, or pause
 * recording. Every mode works through owner.recorder and its current session. A null session
 * yields false, the fallback amplitude, or no change.
 */
package app.task;

import errors.Branches;

import kotlin.Unit;

import collect.Maps;

import callbacks.Supplier;

import recmodel.RecordState;

import recorder.Amplitude;

import tuples.Entry;

public final class PlayerStateTask implements Supplier {
    
    public final int mode;
    public final RecorderController owner;

    public PlayerStateTask(RecorderController owner, int mode)
    {
        this.mode = mode;
        this.owner = owner;
    }
    
    @Override
    public final Object supply()
    {
        return  switch (this.mode) {
            case 0 -> {
                owner.recorder.release();
                yield Unit.INSTANCE;
            }
            // Active means a session exists and its state is set and is not STOP; a session with a
            // null state counts as inactive.
            case 1 -> {
                var session = owner.recorder.session;
                var active = false;
                if (session != null) {
                    var state = session.state;
                    if (state != null && state != RecordState.STOP) {
                        active = true;
                    }
                }
                yield active;
            }
            case 2 -> {
                var session = owner.recorder.session;
                // A null session compares as null here, so the result is false rather than an
                // exception.
                yield (session != null ? session.state : null) == RecordState.PAUSE;
            }
            case 3 -> {
                var session = owner.recorder.session;
                if (session != null) {
                    if (session.state == RecordState.STOP) {
                        session = null;
                    }
                    if (session != null) {
                        // The running maximum is kept on the session, so max is the largest level
                        // seen across polls of this session. With a stored max of -20.0 and a
                        // reading of -30.0, the map holds current -30.0 and max -20.0.
                        var current = session.source.getAmplitude();
                        var max = Math.max(session.maxAmplitude, current);
                        session.maxAmplitude = max;
                        var amplitude = new Amplitude(current, max);
                        yield Maps.mapOf(new Entry[]{
                            new Entry("current", amplitude.current),
                            new Entry("max", amplitude.max),
                        });
                    }
                }
                // Without a session, or with a stopped one, both values come back as -160.0 and no
                // session state changes.
                var fallback = new Amplitude(-160.0, -160.0);
                yield Maps.mapOf(new Entry[]{
                    new Entry("current", fallback.current),
                    new Entry("max", fallback.max),
                });
            }
            default -> {
                var engine = owner.recorder;
                var session = engine.session;
                // A session whose state is not set yet is left unchanged.
                if (session != null && session.state != null) {
                    // Ordinal 0 always pauses, and ordinal 1 pauses only while the source reports
                    // it is recording; the platform hears onPause before the state changes.
                    // Ordinal 2 leaves the session alone, and any other ordinal goes to
                    // Branches.fail() and yields null.
                    int ordinal = session.state.ordinal();
                    if (ordinal == 0) {
                        engine.platform.onPause(session.config);
                        engine.setState(session, RecordState.PAUSE);
                    } else if (ordinal == 1) {
                        if (session.source.isRecording()) {
                            engine.platform.onPause(session.config);
                            engine.setState(session, RecordState.PAUSE);
                        }
                    } else if (ordinal != 2) {
                        Branches.fail();
                        yield null;
                    }
                }
                yield Unit.INSTANCE;
            }
        };
    }
}
