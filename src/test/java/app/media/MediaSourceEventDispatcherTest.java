/*
 * Load events reach every registered listener on its handler.
 */
package app.media;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.*;
import common.MediaFormat;
import java.io.IOException;
import java.lang.reflect.Proxy;
import java.util.*;
import java.util.concurrent.CopyOnWriteArrayList;
import loads.LoadData;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import source.*;

/**
 * Runs on Robolectric so that handlers and loopers can be driven from the test.
 */
@RunWith(RobolectricTestRunner.class)
public class MediaSourceEventDispatcherTest {
    // Each event reaches both listeners on their own handlers, times in ms.
    @Test
    public void everyEventReachesEachListenerOnItsHandler() {
        // A second looper on its own thread, so one listener is called off the main looper.
        HandlerThread thread = new HandlerThread("listener");
        thread.start();
        Looper main = Looper.getMainLooper(), other = thread.getLooper();
        List<String> onMain = new CopyOnWriteArrayList<>(), onOther = new CopyOnWriteArrayList<>();
        // Window index 3 and period uid "p" are why every logged line starts with "3p".
        MediaSourceEventDispatcher dispatcher = new MediaSourceEventDispatcher(new CopyOnWriteArrayList<>(List.of(
                new ListenerEntry(new Handler(main), listener(onMain, main)),
                new ListenerEntry(new Handler(other), listener(onOther, other)))), 3, new PeriodId("p"));
        LoadInfo info = new LoadInfo();
        MediaFormat format = new MediaFormat(null);
        dispatcher.loadStarted(info, 1);
        // The times are given in µs and logged in ms, so 5_000 and 9_000 log as 5/9.
        dispatcher.loadCompleted(info, 1, 2, format, 0, null, 5_000, 9_000);
        // An event with a code reaches listeners as onLoadCanceled, with code 4 as the fifth
        // argument.
        dispatcher.loadEventWithCode(info, 1, 2, format, 0, null, 5_000, 9_000, 4);
        dispatcher.loadError(info, 1, new IOException("lost"), true);
        dispatcher.upstreamDiscarded(2, 1_000, 2_000);
        dispatcher.notifyDownstreamFormatChanged(2, format, 1, null, 7_000);
        // Runs the callbacks queued on the second looper before the lists are compared.
        shadowOf(other).idle();
        // loadStarted and loadError pass no times, and their start and end log as this value.
        String unset = "-9223372036854775807";
        List<String> expected = List.of("onLoadStarted 3p " + unset + "/" + unset, "onLoadCompleted 3p 5/9",
                "onLoadCanceled 3p 5/9 4", "onLoadError 3p " + unset + "/" + unset + " lost true",
                "onUpstreamDiscarded 3p 1/2", "onDownstreamFormatChanged 3p 7/" + unset);
        assertEquals(expected, onMain);
        assertEquals(expected, onOther);
    }

    // Logs callbacks heard on the looper.
    private static MediaSourceListener listener(List<String> log, Looper looper) {
        return (MediaSourceListener) Proxy.newProxyInstance(MediaSourceListener.class.getClassLoader(),
                new Class<?>[] {MediaSourceListener.class}, (proxy, method, args) -> {
                    // Load callbacks carry an info argument before the LoadData and the discard
                    // and format callbacks do not, so the LoadData is at index 3 or 2.
                    LoadData d = (LoadData) args[args[2] instanceof LoadData ? 2 : 3];
                    // Five arguments mean a trailing code; six mean an IOException and a flag.
                    String rest = args.length == 5 ? " " + args[4] : args.length == 6
                            ? " " + ((IOException) args[4]).getMessage() + " " + args[5] : "";
                    // Only calls that arrive on the listener's own looper are logged, so a
                    // delivery on the wrong thread leaves a gap and the comparison fails.
                    if (Looper.myLooper() == looper) {
                        log.add(method.getName() + " " + args[0] + ((PeriodId) args[1]).uid + " " + d.startMs + "/" + d.endMs + rest);
                    }
                    return null;
                });
    }
}
