/*
 * Runs one deferred action per instance, with kind choosing how the three captured objects are
 * cast and used: recorder error handling, screen updates, starting and finishing work, playback
 * queue updates, audio track release, and forwarding errors to an event stream. Kinds 2 and 3 work
 * together: kind 3 registers a new WorkerRunner with the WorkProcessor and attaches a kind 2
 * instance as the listener on its future, so kind 2 later unregisters that runner and notifies the
 * processor's listeners. Each kind assumes target, arg and extra hold exactly the types it casts
 * to, and a mismatch fails with ClassCastException when run.
 */
package app.task;

import app.platform.PlatformChannelHandler;

import android.content.Context;
import android.media.AudioTrack;
import android.os.Handler;

import audiosink.ReleaseListener;

import capture.AudioSource;
import capture.ErrorEvent;
import capture.RecorderEvent;

import context.Contexts;

import coroutine.Dispatcher;
import coroutine.JobHandle;
import coroutine.Jobs;

import events.EventStream;

import executor.SerialExecutor;

import future.FutureWrapper;

import immutable.FrozenArrayList;
import immutable.FrozenList;
import immutable.FrozenListBuilder;

import java.io.InputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;

import org.apache.tika.metadata.Metadata;
import org.apache.tika.parser.external.ExternalParser;

import playback.TrackReleaser;

import player.PlayerCore;
import player.PlayerImpl;

import posting.ListenerRunnable;

import recorder.RecorderEngine;

import runnable.TaggedRunnable;

import screen.ScreenItem;
import screen.ScreenState;
import screen.ScreenTask;

import source.PeriodId;

import tracking.QueueTracker;

import work.Logger;

import workimpl.RunnerBlock;
import workimpl.SpecLookup;
import workimpl.StartToken;
import workimpl.WorkProcessor;
import workimpl.WorkerRunner;

import workmodel.JobSpec;

import wrapper.RunnerBuilder;

/**
 * Runs one of several deferred actions, selected by {@code kind},
 * on the three values captured at construction.
 */
public final class DispatchRunnable implements Runnable
{
    /**
     * Selects the branch in run(); 6 releases an audio track, and any value outside 0 to 6 takes
     * the event-stream branch.
     */
    public final int kind;
    public final Object target;
    public final Object arg;
    public final Object extra;
    
    public DispatchRunnable(final Object target, final Object arg, final Object extra, final int kind) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
        this.extra = extra;
    }
    
    /**
     * Used by kind 6: target is the AudioTrack, arg the Handler to notify on and extra the
     * ReleaseListener.
     */
    private final void releaseTrack() {
        final var track = (AudioTrack)this.target;
        final var handler = (Handler)this.arg;
        final var listener = (ReleaseListener)this.extra;
        try {
            track.flush();
            track.release();
        }
        finally {
            // Posting is skipped once the handler's looper thread has ended, since no thread would
            // be left to run the listener.
            if (handler.getLooper().getThread().isAlive()) {
                handler.post(new ListenerRunnable(listener, 2));
            }
            synchronized (TrackReleaser.lock) {
                // The last pending release shuts the shared executor down.
                if (--TrackReleaser.pending == 0) {
                    final ExecutorService executor = TrackReleaser.executor;
                    executor.shutdown();
                    TrackReleaser.executor = null;
                }
            }
        }
    }
    
    @Override
    public final void run() {
        switch (this.kind) {
            // Kind 0 handles an error from a capture source; the cast assumes the event is an
            // ErrorEvent.
            case 0 -> {
                final var controller = (RecorderController)this.target;
                final var source = (AudioSource)this.arg;
                final var event = (RecorderEvent)this.extra;
                final var engine = controller.recorder;
                final var error = ((ErrorEvent)event).error;
                // These getClass() calls throw NullPointerException if any of the three values is
                // null, before any state is changed.
                engine.getClass();
                source.getClass();
                error.getClass();
                final var session = engine.session;
                // Only an error from the current session's own source closes it; an event from an
                // older source, or one arriving after the session was cleared, is ignored.
                if (session != null && source == session.source) {
                    // Clearing the field before closing means a second error for the same source
                    // finds no session and does nothing.
                    engine.session = null;
                    RecorderEngine.closeSession(engine, session, false, error, new IndexedTask(engine, error, 7), 2);
                }
            }
            // Kind 1 stores the title on the screen state, records the item's view under its id
            // when it has one, and refreshes the manager in either case.
            case 1 -> {
                final var task = (ScreenTask)this.target;
                final var title = this.arg;
                final var item = (ScreenItem)this.extra;
                final var manager = ((ScreenState)task.holder.state).manager;
                ((ScreenState)task.holder.state).title = (String)title;
                final var view = item.view();
                if (view != null) {
                    final var registry = manager.registry;
                    final int id = item.id();
                    registry.store.views.put(id, view);
                    manager.dirty = true;
                }
                manager.refresh();
            }
            // Kind 2 is the completion listener on a runner's future, attached by kind 3 on the
            // main executor.
            case 2 -> {
                final var processor = (WorkProcessor)this.target;
                final var future = (FutureWrapper)this.arg;
                final var runner = (WorkerRunner)this.extra;
                processor.getClass();
                // Starts as true, so an interrupted wait or a failed future reports reschedule =
                // true to the listeners.
                boolean reschedule = true;
                try {
                    reschedule = (Boolean)future.inner.get();
                }
                catch (final InterruptedException | ExecutionException e) {}
                synchronized (processor.lock) {
                    final var id = android.support.v4.media.session.a_2.generationalId(runner.spec);
                    final var workSpecId = id.workSpecId;
                    // The worker is cleaned up only if the map still holds this runner; a
                    // different runner registered for the same id since then is left in place.
                    if (processor.getWorker(workSpecId) == runner) {
                        processor.cleanUp(workSpecId);
                    }
                    Logger.get().debug(WorkProcessor.TAG, WorkProcessor.class.getSimpleName() + " " + workSpecId + " executed; reschedule = " + reschedule);
                    final var listeners = processor.listeners;
                    // Every listener hears the id and the reschedule flag whether or not the
                    // runner was removed, all while the lock is held.
                    for (int size = listeners.size(), index = 0; index < size; ++index) {
                        listeners.get(index).onExecuted(id, reschedule);
                    }
                }
            }
            // Kind 3 starts work for a StartToken; tags is passed to SpecLookup and later handed
            // to the runner builder.
            case 3 -> {
                final var handler = (PlatformChannelHandler)this.target;
                final var token = (StartToken)this.arg;
                final var processor = (WorkProcessor)handler.primary;
                processor.getClass();
                final var id = token.id;
                final var workSpecId = id.workSpecId;
                final ArrayList tags = new ArrayList<>();
                final JobSpec spec = processor.database.runInTransaction(new SpecLookup(processor, tags, workSpecId));
                // With no stored spec, nothing runs: a warning is logged and a kind 10
                // TaggedRunnable for the id is posted to the main executor.
                if (spec == null) {
                    Logger.get().warning(WorkProcessor.TAG, "Didn't find WorkSpec for id " + id);
                    processor.taskExecutor.mainExecutor.execute(new TaggedRunnable(processor, id, 10));
                }
                else {
                    synchronized (processor.lock) {
                        boolean running;
                        // Java monitors are reentrant, so taking processor.lock again inside the
                        // outer block does not block.
                        synchronized (processor.lock) {
                            running = (processor.getWorker(workSpecId) != null);
                        }
                        // The set in workRuns gets its first token when a runner is registered
                        // below, so next() reads an existing token to compare generations. A
                        // same-generation token joins the set (the HashSet absorbs duplicates); a
                        // token of another generation is turned away.
                        if (running) {
                            final Set runs = processor.workRuns.get(workSpecId);
                            if (((StartToken)runs.iterator().next()).id.generation == id.generation) {
                                runs.add(token);
                                Logger.get().debug(WorkProcessor.TAG, "Work " + id + " is already enqueued for processing");
                            }
                            else {
                                processor.taskExecutor.mainExecutor.execute(new TaggedRunnable(processor, id, 10));
                            }
                            // These returns leave run() early, so the processing message below is
                            // logged only when a new runner was registered.
                            return;
                        }
                        // A token whose generation differs from the stored spec is not run; for
                        // example, a generation 1 token against a spec at generation 2 is turned
                        // away here.
                        if (spec.generation != id.generation) {
                            processor.taskExecutor.mainExecutor.execute(new TaggedRunnable(processor, id, 10));
                            return;
                        }
                        final Context context = processor.context;
                        final var builder = new RunnerBuilder(0);
                        builder.configuration = processor.configuration;
                        builder.taskExecutor = processor.taskExecutor;
                        builder.foregroundProcessor = processor;
                        builder.database = processor.database;
                        builder.workSpec = spec;
                        builder.tags = tags;
                        builder.context = context.getApplicationContext();
                        final var runner = new WorkerRunner(builder);
                        final Dispatcher dispatcher = runner.executors.dispatcher;
                        final JobHandle job = Jobs.create();
                        final FutureWrapper future = android.support.v4.media.session.a_2.launchFuture(Contexts.plus(dispatcher, job), new RunnerBlock(runner, null, 1));
                        // This kind 2 instance will read the future's Boolean result and
                        // unregister this runner once the listener fires.
                        final var onDone = new DispatchRunnable(processor, future, runner, 2);
                        final SerialExecutor executor = processor.taskExecutor.mainExecutor;
                        future.inner.addListener(onDone, executor);
                        // The runner and a fresh one-token set are stored under the same id, and a
                        // later start of that id reads both in the running check and generation
                        // comparison above.
                        processor.enqueuedWorkers.put(workSpecId, runner);
                        final HashSet set = new HashSet<>();
                        set.add(token);
                        processor.workRuns.put(workSpecId, set);
                    }
                    Logger.get().debug(WorkProcessor.TAG, WorkProcessor.class.getSimpleName() + ": processing " + id);
                }
            }
            case 4 -> ExternalParser.extractMetadata((ExternalParser)this.target, (InputStream)this.arg, (Metadata)this.extra);
            // Kind 5 replaces the analytics queue tracker's period list with the built list and
            // brings its periods up to date.
            case 5 -> {
                final var player = (PlayerImpl)this.target;
                final var builder = (FrozenListBuilder)this.arg;
                final var readingPeriod = (PeriodId)this.extra;
                final var collector = player.analytics;
                final FrozenArrayList periods = builder.build();
                final var tracker = collector.queueTracker;
                final var api = collector.player;
                api.getClass();
                tracker.getClass();
                tracker.queue = FrozenList.copyOf(periods);
                // The playing period is the first in the list and the reading period comes from
                // extra, but only for a non-empty list. For [A, B] with reading period B, playing
                // becomes A and reading B; an empty list leaves both unchanged.
                if (!periods.isEmpty()) {
                    tracker.playingPeriod = (PeriodId)periods.get(0);
                    readingPeriod.getClass();
                    tracker.readingPeriod = readingPeriod;
                }
                // The current period is derived from the queue only when none is set yet; an
                // existing one is kept.
                if (tracker.currentPeriod == null) {
                    tracker.currentPeriod = QueueTracker.find(api, tracker.queue, tracker.playingPeriod, tracker.period);
                }
                // update runs on every path, with the player's current timeline.
                tracker.update(((PlayerCore)api).currentTimeline());
            }
            case 6 -> this.releaseTrack();
            // The default covers every kind outside 0 to 6: the error code and details go to the
            // stream's sink, and are dropped when no sink is attached.
            default -> {
                final var stream = (EventStream)this.target;
                final var code = (String)this.arg;
                final var details = (Serializable)this.extra;
                final var sink = stream.sink;
                if (sink != null) {
                    sink.error(code, details, null);
                }
            }
        }
    }
}
