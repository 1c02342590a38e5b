/*
 * Background work on a real WorkDatabase.
 */
package app.task;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkRequest;
import android.util.Log;
import androidx.work.Worker;
import androidx.work.impl.WorkDatabase;
import app.platform.PlatformChannelHandler;
import dev.fluttercommunity.workmanager.BackgroundWorker;
import executor.SerialExecutor;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.BiConsumer;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import plugin.bridge.TaskDispatcher;
import refs.BooleanBox;
import results.Callback;
import work.JobState;
import work.OneTimeRequest;
import work.ProgressData;
import work.WorkSettings;
import workconstraint.ConstraintCallback;
import workimpl.Scheduler;
import workimpl.StartToken;
import workimpl.TaskExecutor;
import workimpl.WorkProcessor;
import workimpl.WorkService;
import workimpl.WorkerRunner;
import workmodel.IdAndState;
import workmodel.JobSpec;
import workmodel.SpecDao;
import workmodel.WorkId;
import workutil.ProgressUpdater;
import wrapper.RunnerBuilder;

@RunWith(RobolectricTestRunner.class)
public class WorkTest {
    /**
     * Counts doWork calls across all tests, so each test compares against the value it read at its
     * start.
     */
    public static int runs;

    public static class Job extends Worker {
        public Job(Context context) {
            super(context);
        }

        @Override
        public Callback doWork() {
            runs++;
            return new Callback();
        }
    }

    private final Context context = RuntimeEnvironment.getApplication();
    private final WorkDatabase db = new WorkDatabase();
    private final SpecDao dao = db.workSpecDao();
    /**
     * Background tasks are added to this list instead of running, so the test decides when they
     * run; main-thread tasks run inline.
     */
    private final List<Runnable> queue = new ArrayList<>();
    private final WorkProcessor processor = new WorkProcessor(context, new WorkSettings(),
            new TaskExecutor(new SerialExecutor(queue::add), Runnable::run), db);
    private final List<String> heard = new ArrayList<>();

    @After
    public void close() {
        // Closes the database's SQLite handle after each test.
        db.sql.close();
    }

    private void store(String id, JobState state, long interval, String name) {
        // Stores a Job spec at generation 0, under a unique name or none.
        dao.insert(new JobSpec(id, Job.class.getName(), state, interval, 0), name);
    }

    private void start(String id, int generation) {
        // Kind 3 hands the start token to the processor through the platform channel handler.
        new DispatchRunnable(new PlatformChannelHandler(processor), new StartToken(new WorkId(id, generation)), null, 3).run();
    }

    @Test
    public void startWorkForToken() {
        processor.listeners.add((id, reschedule) -> heard.add(id + " " + reschedule));
        store("a", JobState.ENQUEUED, 0, null);
        int before = runs;
        // Of the four starts, only the first runs doWork. Repeating a/0 adds nothing, a/1 is
        // tracked without running, and an unknown id runs nothing.
        start("a", 0);
        start("a", 0);
        start("a", 1);
        start("none", 0);
        assertEquals(before + 1, runs);
        // Both generations of a are tracked as runs under the same id.
        assertEquals(2, processor.workRuns.get("a").size());
        while (!queue.isEmpty()) {
            queue.remove(0).run();
        }
        // After the queue drains, the listener has heard each token once with reschedule false,
        // the unknown one too, and nothing is left tracked.
        assertEquals(List.of("a/0 false", "a/1 false", "none/0 false"), heard);
        assertTrue(processor.enqueuedWorkers.isEmpty() && processor.workRuns.isEmpty());
        assertEquals(JobState.SUCCEEDED, dao.find("a").state);
        // Starting finished work again is reported to the listener but does not run doWork, and
        // the state stays SUCCEEDED.
        start("a", 1);
        queue.remove(0).run();
        assertEquals("a/1 false", heard.get(3));
        start("a", 0);
        queue.remove(0).run();
        assertEquals(before + 1, runs);
        assertEquals(JobState.SUCCEEDED, dao.find("a").state);
    }

    @Test
    public void updateUniqueWork() {
        List<String> sched = new ArrayList<>();
        // The scheduler only records what it is asked to do, so the test can read the order of the
        // calls.
        WorkService service = new WorkService(db, processor, new WorkSettings(), List.of(new Scheduler() {
            public void schedule(List<JobSpec> specs) {
                specs.forEach(s -> sched.add("schedule " + s.id));
            }

            public void cancel(String id) {
                sched.add("cancel " + id);
            }
        }));
        // Each apply uses kind 1 to put a fresh one-time request, tagged t and with the given
        // interval, under a unique name.
        BiConsumer<String, Long> apply = (name, interval) -> new WorkUpdateTask(service, name,
                new OneTimeRequest(new JobSpec(UUID.randomUUID().toString(), Job.class.getName(), JobState.ENQUEUED, interval, 0), Set.of("t")), 1).supply();
        // A name not yet used inserts the work and schedules it.
        apply.accept("new", 0L);
        String id = ((IdAndState) dao.forName("new").get(0)).id;
        assertEquals(List.of("schedule " + id), sched);
        // Interval 1000 on a name holding interval-0 work throws, and later 0 on the periodic work
        // throws as well.
        assertThrows(UnsupportedOperationException.class, () -> apply.accept("new", 1000L));
        store("p", JobState.ENQUEUED, 1000, "periodic");
        sched.clear();
        // Updating p keeps its id, takes the new interval and tag, and raises its generation to 1;
        // the scheduler sees cancel p before the two schedules.
        apply.accept("periodic", 2000L);
        JobSpec p = dao.find("p");
        assertEquals(2000, p.interval);
        assertEquals(1, p.generation);
        assertEquals(List.of("t"), dao.tags("p"));
        assertEquals(List.of("cancel p", "schedule " + id, "schedule p"), sched);
        assertThrows(UnsupportedOperationException.class, () -> apply.accept("periodic", 0L));
        // Once p has a worker in the processor, an update raises its generation to 2 without
        // calling the scheduler.
        processor.enqueuedWorkers.put("p", new WorkerRunner(new RunnerBuilder(0)));
        sched.clear();
        apply.accept("periodic", 3000L);
        assertEquals(2, dao.find("p").generation);
        assertTrue(sched.isEmpty());
        store("c", JobState.CANCELLED, 1000, "cancelled");
        // Cancelled work under a name is replaced: c is gone, and the name holds one work.
        apply.accept("cancelled", 1000L);
        assertNull(dao.find("c"));
        assertEquals(1, dao.forName("cancelled").size());
        store("e", JobState.ENQUEUED, 1000, "two");
        store("f", JobState.ENQUEUED, 1000, "two");
        // A name holding two works cannot be updated.
        assertThrows(UnsupportedOperationException.class, () -> apply.accept("two", 1000L));
    }

    @Test
    public void workerProgress() {
        UUID running = UUID.randomUUID(), waiting = UUID.randomUUID();
        store(running.toString(), JobState.RUNNING, 0, null);
        store(waiting.toString(), JobState.ENQUEUED, 0, null);
        ProgressUpdater updater = new ProgressUpdater(db);
        ProgressData data = new ProgressData(Map.of("percent", 50));
        // Kind 4 writes progress for the running work only. The enqueued work gets no row, and the
        // third log line is a warning.
        new WorkUpdateTask(updater, running, data, 4).supply();
        new WorkUpdateTask(updater, waiting, data, 4).supply();
        assertEquals("{\"percent\":50}", android.database.DatabaseUtils.stringForQuery(db.sql, "SELECT group_concat(data) FROM progress", null));
        assertEquals(Log.WARN, ShadowLog.getLogsForTag(ProgressUpdater.TAG).get(2).type);
        // An unknown id throws, and no transaction is left open.
        assertThrows(IllegalStateException.class, () -> new WorkUpdateTask(updater, UUID.randomUUID(), data, 4).supply());
        assertFalse(db.sql.inTransaction());
    }

    @Test
    public void networkCallback() {
        ConnectivityManager manager = context.getSystemService(ConnectivityManager.class);
        ConstraintCallback callback = new ConstraintCallback();
        manager.registerNetworkCallback(new NetworkRequest.Builder().build(), callback);
        BooleanBox registered = new BooleanBox();
        // Kind 2 unregisters the callback only when registered is true; this first call leaves it
        // in place.
        new WorkUpdateTask(registered, manager, callback, 2).supply();
        assertEquals(1, shadowOf(manager).getNetworkCallbacks().size());
        registered.value = true;
        new WorkUpdateTask(registered, manager, callback, 2).supply();
        assertTrue(shadowOf(manager).getNetworkCallbacks().isEmpty());
    }

    @Test
    public void workers() {
        // Kind 5 runs doWork and returns its Callback.
        assertTrue(new TaskDispatcher(new Job(context), 5).supply() instanceof Callback);
        BackgroundWorker stopped = new BackgroundWorker(), worker = new BackgroundWorker();
        stopped.stopped = true;
        // Kind 13 leaves the stopped worker's result incomplete and completes the other one with a
        // Callback.
        new TaskDispatcher(stopped, 13).supply();
        new TaskDispatcher(worker, 13).supply();
        assertFalse(stopped.result.isDone());
        assertTrue(worker.result.getNow(null) instanceof Callback);
    }
}
