/*
 * The plug-in bridge through TaskDispatcher, OwnerHolder, DispatchRunnable, IntFunctionAdapter and
 * Defaults.
 */
package plugin.bridge;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import adapters.IntFunctionAdapter;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import androidx.lifecycle.LifecycleOwner;
import app.constants.DefaultSettings;
import app.constants.Defaults;
import app.platform.PlatformChannelHandler;
import app.task.DispatchRunnable;
import app.task.FileSource;
import app.task.TaskRunner;
import app.task.WorkUpdateTask;
import cache.CacheRegistry;
import callbacks.Supplier;
import database.DatabaseConfig;
import database.DatabaseHelper;
import events.EventStream;
import io.flutter.embedding.engine.DartSide;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;
import org.apache.tika.metadata.Metadata;
import org.apache.tika.parser.external.ExternalParser;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import polling.PollingTask;
import polling.Timer;
import prefs.ContextHolder;
import refs.BooleanBox;
import resources.ResourceHandle;
import screen.ScreenItem;
import screen.ScreenState;
import screen.ScreenTask;
import sinks.EventSink;
import state.PollState;
import state.StateHolder;
import workconstraint.ConstraintCallback;

/**
 * Drives each case of TaskDispatcher through run, which builds a dispatcher from a payload and a
 * case number and calls supply once, then checks either the returned value or side effects on the
 * payload and on static registries such as CacheRegistry.entries and DartSide.heard. The other
 * tests run DispatchRunnable with a target, two arguments and a case number, check that
 * OwnerHolder hands out one LifecycleBinding, check IntFunctionAdapter's array types and sizes,
 * and compare Defaults with DefaultSettings. Robolectric supplies the application context, the
 * connectivity shadow and SQLite.
 */
@RunWith(RobolectricTestRunner.class)
public class BridgeTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Returns whatever supply gives as Object, so callers cast to the type each case yields.
     */
    private static Object run(Object payload, int caseId) {
        return new TaskDispatcher(payload, caseId).supply();
    }

    @Test
    public void dispatcherCases() {
        // One flag for each callback case (1, 7 and 10); the array check further down proves that
        // each of these cases invoked its callback.
        boolean[] ran = new boolean[3];
        run(new TaskRunner(() -> ran[0] = true, null, null), 1);
        File cached = new File("cached.bin");
        // Case 2 is expected to remove the entry keyed by the file's absolute path, leaving the
        // registry empty.
        CacheRegistry.entries.put(cached.getAbsolutePath(), "data");
        run(cached, 2);
        assertTrue(CacheRegistry.entries.isEmpty());
        ConnectivityManager manager = context.getSystemService(ConnectivityManager.class);
        ConstraintCallback callback = new ConstraintCallback();
        manager.registerDefaultNetworkCallback(callback);
        BooleanBox registered = new BooleanBox();
        registered.value = true;
        // registered starts true, so case 3 unregisters the callback added just above; the shadow
        // then lists no callbacks.
        run(new WorkUpdateTask(registered, manager, callback, 2), 3);
        assertTrue(shadowOf(manager).getNetworkCallbacks().isEmpty());
        File prefs = new File("settings.preferences_pb");
        // Case 6 returns the source's file in absolute form; a name without the .preferences_pb
        // ending throws instead.
        assertEquals(prefs.getAbsoluteFile(), run((FileSource) () -> prefs, 6));
        run(new ResourceHandle(() -> ran[1] = true), 7);
        // Case 8 with a null argument yields an open in-memory database; creating a table shows it
        // accepts writes.
        SQLiteDatabase db = (SQLiteDatabase) run(new PlatformChannelHandler(null), 8);
        db.execSQL("CREATE TABLE t(a)");
        assertTrue(db.isOpen() && db.isInMemoryDatabase());
        PollingTask task = new PollingTask();
        task.timer = new Timer();
        // With active false, case 9 leaves the timer stopped; after active is set, the same call
        // starts it.
        run(task, 9);
        assertFalse(task.timer.running);
        task.active = true;
        run(task, 9);
        assertTrue(task.timer.running);
        run((Supplier) () -> ran[2] = true, 10);
        assertArrayEquals(new boolean[] {true, true, true}, ran);
        ContextHolder holder = new ContextHolder();
        holder.context = context;
        // Case 11 opens the holder context's FlutterSharedPreferences in mode 0 (private);
        // assertSame relies on the platform returning one cached instance per name.
        assertSame(context.getSharedPreferences("FlutterSharedPreferences", 0), run(holder, 11));
        // The config with true flags puts the database in the no-backup directory by absolute path
        // and turns on write-ahead logging; the one with false flags keeps the bare name and
        // leaves logging off.
        DatabaseHelper helper = (DatabaseHelper) run(new DatabaseConfig(context, "g.db", true, null, false, true), 12);
        assertEquals(new File(context.getNoBackupFilesDir(), "g.db").getAbsolutePath(), helper.getDatabaseName());
        assertTrue(helper.getWritableDatabase().isWriteAheadLoggingEnabled());
        helper = (DatabaseHelper) run(new DatabaseConfig(context, "p.db", false, null, false, false), 12);
        assertEquals("p.db", helper.getDatabaseName());
        assertFalse(helper.getWritableDatabase().isWriteAheadLoggingEnabled());
    }

    @Test
    public void closedStateWrongExtensionNullContext() {
        // Case 4 gives true when the first flag is false or both are true; only first true with
        // second false gives false.
        assertEquals(true, run(new StateHolder(new PollState(false, false)), 4));
        assertEquals(true, run(new StateHolder(new PollState(true, true)), 4));
        assertEquals(false, run(new StateHolder(new PollState(true, false)), 4));
        assertThrows(IllegalStateException.class, () -> run((FileSource) () -> new File("settings"), 6));
        // A holder whose context was never set makes case 11 throw with the message context.
        assertEquals("context", assertThrows(IllegalStateException.class, () -> run(new ContextHolder(), 11)).getMessage());
    }

    @Test
    public void lifecycleBinding() {
        // A lambda serves as LifecycleOwner because getLifecycle is its only abstract method.
        LifecycleOwner owner = () -> null;
        OwnerHolder holder = new OwnerHolder(owner);
        // Two calls to get must return the same binding, whose workScope.scope is the owner passed
        // in.
        LifecycleBinding binding = (LifecycleBinding) holder.stateHolder.get();
        assertSame(binding, holder.stateHolder.get());
        assertSame(owner, binding.workScope.scope);
        // dispose is expected to hand this binding to the registrar, which then holds exactly it.
        binding.dispose();
        assertEquals(List.of(binding), binding.workScope.registrar.bindings);
    }

    @Test
    public void screenUpdateAndStreamError() {
        ScreenState state = new ScreenState();
        // The second update has a null view, so it changes the title but adds nothing to shown.
        new DispatchRunnable(new ScreenTask(state), "Home", new ScreenItem("view", 7), 1).run();
        new DispatchRunnable(new ScreenTask(state), "Next", new ScreenItem(null, 8), 1).run();
        assertEquals("Next", state.title);
        assertEquals(List.of("view"), state.manager.shown);
        EventStream stream = new EventStream();
        // heard is static and shared by all tests, so it is emptied before it is checked.
        DartSide.heard.clear();
        // With no sink set nothing reaches Dart; once a sink exists the same call arrives on the
        // events channel as an error with code, message and null details.
        new DispatchRunnable(stream, "E1", "lost", 9).run();
        assertTrue(DartSide.heard.isEmpty());
        stream.sink = new EventSink(0);
        new DispatchRunnable(stream, "E1", "lost", 9).run();
        assertEquals(List.of(Arrays.asList("events", "error", "E1", "lost", null)), DartSide.heard);
    }

    @Test
    public void externalTools() {
        ExternalParser parser = new ExternalParser();
        parser.setMetadataExtractionPatterns(Map.of(Pattern.compile("^Duration: (\\S+)"), "duration"));
        Metadata metadata = new Metadata();
        // The pattern's one group captures the value after Duration:, which is expected to land
        // under the name duration.
        new DispatchRunnable(parser, new ByteArrayInputStream("Input #0\nDuration: 00:01:02\n".getBytes()), metadata, 4).run();
        assertEquals("00:01:02", metadata.get("duration"));
        // The String[] and Object[] casts check the array type as well as the length: mode 0
        // builds String arrays, mode 5 plain Object arrays.
        assertEquals(3, ((String[]) new IntFunctionAdapter(0).apply(3)).length);
        assertEquals(2, ((Object[]) new IntFunctionAdapter(5).apply(2)).length);
    }

    @Test
    public void defaults() {
        // Defaults.defaultValue must be the DefaultSettings singleton itself, not an equal copy.
        assertSame(DefaultSettings.INSTANCE, Defaults.defaultValue);
    }
}
