/*
 * Media roles through DrmSessionManager and ServiceAdapter's roles.
 */
package app.media;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.*;
import android.media.MediaCodec;
import android.net.Uri;
import android.os.*;
import android.util.SparseArray;
import io.flutter.plugin.common.TaskQueue;
import androidx.profileinstaller.ProfileInstallReceiver;
import app.task.TaskRunner;
import common.*;
import crypto.SampleCryptoInfo;
import datasource.SourceInputStream;
import engine.MessageDispatcher;
import io.flutter.embedding.engine.DartSide;
import java.io.ByteArrayInputStream;
import java.nio.ByteBuffer;
import java.util.*;
import java.util.concurrent.*;
import java.util.concurrent.atomic.AtomicInteger;
import manifest.Manifest;
import messaging.QueueOptions;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowMediaCodec;
import org.xmlpull.v1.XmlPullParserFactory;
import sinks.EventSink;
import source.*;
import store.MemoryStore;
import streaming.*;

/**
 * Each test builds ServiceAdapter for a different role, chosen by the constructor argument.
 */
@RunWith(RobolectricTestRunner.class)
public class ServiceAdapterTest {
    /**
     * Collects callback outputs; it is empty at the start of each test, because JUnit makes a new
     * instance per test.
     */
    private final List<Object> got = new ArrayList<>();

    // Clear and protected formats.
    @Test
    public void drmClearAndProtected() {
        DrmSessionManager manager = new ServiceAdapter(0).getDrmSessionManager(new MediaEntry("config"));
        MediaFormat clear = new MediaFormat(null), locked = new MediaFormat("pssh");
        // A format with no init data gets no session, while the "pssh" one gets a session whose
        // callbacks hold code 6001.
        assertNull(manager.acquireSession(null, clear));
        assertEquals(6001, manager.acquireSession(null, locked).getCallbacks().code);
        // The crypto type of the protected format is exactly one more than that of the clear
        // format.
        assertEquals(1, manager.getCryptoType(locked) - manager.getCryptoType(clear));
    }

    // The last wrapper merges 2 + 3 groups in order.
    @Test
    public void lastPreparedWrapperMergesGroups() {
        // Five distinct groups, so that assertSame checks both identity and order.
        StreamGroup[] groups = new StreamGroup[5];
        Arrays.setAll(groups, i -> new StreamGroup());
        StreamWrapper first = new StreamWrapper(), second = new StreamWrapper();
        first.trackGroups = new GroupArray(groups[0], groups[1]);
        second.trackGroups = new GroupArray(groups[2], groups[3], groups[4]);
        CompositePeriod period = new CompositePeriod(new CompositePeriod.Callback() {
            public void onPrepared(CompositePeriod prepared) { got.add(prepared); }
            public void onPeriodReleased(SequentialLoader loader) { got.add(loader); }
        }, first, second);
        ServiceAdapter adapter = new ServiceAdapter(period);
        // With one wrapper still pending, the first call reports nothing. The second completes the
        // period and merges groups 0 to 4 in wrapper order.
        adapter.finishPreparing();
        assertTrue(got.isEmpty());
        adapter.finishPreparing();
        for (int i = 0; i < 5; i++) assertSame(groups[i], period.trackGroups.get(i));
        // The release reaches onPeriodReleased with the period itself, so got ends with the period
        // twice.
        adapter.onPeriodReleased(second);
        assertEquals(List.of(period, period), got);
    }

    // A good and a malformed document.
    @Test
    public void parsesManifest() throws Exception {
        ServiceAdapter parser = new ServiceAdapter(29);
        Uri uri = Uri.parse("file:///a.mpd");
        // The manifest keeps the URI, the root's attributes and its children with their tag and
        // text.
        Manifest m = (Manifest) parser.parseManifest(uri, stream("<MPD type='static'><Period>intro</Period></MPD>"));
        assertEquals("file:///a.mpd static Period intro", m.baseUri + " " + m.attributes.get("type")
                + " " + m.children.get(0).tag + " " + m.children.get(0).text);
        // An unclosed Period element makes the parse throw ParseFailure.
        assertThrows(ParseFailure.class, () -> parser.parseManifest(uri, stream("<MPD><Period></MPD>")));
    }

    @Test
    public void installResultSetsResultCode() {
        Context context = RuntimeEnvironment.getApplication();
        // onResult(1, null) sets the ordered broadcast's result code, and the final receiver below
        // reads it.
        context.registerReceiver(new ProfileInstallReceiver() {
            public void onReceive(Context c, Intent i) { new ServiceAdapter(this).onResult(1, null); }
        }, new IntentFilter("install"), Context.RECEIVER_NOT_EXPORTED);
        context.sendOrderedBroadcast(new Intent("install"), null, new BroadcastReceiver() {
            public void onReceive(Context c, Intent i) { got.add(getResultCode()); }
        }, null, 0, null, null);
        // Idling the main looper delivers the broadcast to both receivers.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(1), got);
    }

    // An Error reaches both as an Exception.
    @Test
    public void errorReachesSinkAndListener() {
        // The Error goes to the sink and to the listener wrapped in an Exception, with the Error
        // as its cause.
        new ServiceAdapter(new TaskRunner(null, new EventSink(0), got::add)).reportError(new OutOfMemoryError());
        assertTrue(((Exception) got.get(0)).getCause() instanceof OutOfMemoryError);
        // The same Exception object is the fifth item of the last message sent to Dart.
        assertSame(got.get(0), DartSide.heard.get(DartSide.heard.size() - 1).get(4));
    }

    @Test
    public void messengerDeliversBuffersAndReplies() throws Exception {
        MessageDispatcher dispatcher = new MessageDispatcher();
        ServiceAdapter messenger = new ServiceAdapter(dispatcher);
        ByteBuffer buffer = ByteBuffer.allocate(1), answer = ByteBuffer.allocate(2);
        // Handler "b" runs on this queue's executor, so the test waits for a no-op task behind it
        // before moving on.
        TaskQueue queue = messenger.openStream(new QueueOptions(true));
        messenger.registerSource("a", (message, reply) -> reply.reply(message));
        messenger.registerSourceWithCallback("b", (message, reply) -> reply.reply(answer), queue);
        DartSide.sendBuffer("a", buffer, got::add);
        DartSide.sendBuffer("b", buffer, got::add);
        ((ExecutorService) queue.executor).submit(() -> null).get();
        // No handler is registered for "none", so its reply is null.
        DartSide.sendBuffer("none", buffer, got::add);
        // DartSide.answer sets the reply to outgoing messages. submitBuffer sends no listener, so
        // it adds nothing to got and is seen only in DartSide.heard.
        DartSide.answer = (channel, message) -> answer;
        messenger.submitBufferWithListener("c", buffer, got::add);
        DartSide.answer = (channel, message) -> null;
        messenger.submitBuffer("c", buffer);
        assertEquals(Arrays.asList(buffer, answer, null, answer), got);
        assertEquals(List.of("c", buffer), DartSide.heard.get(DartSide.heard.size() - 1));
    }

    @Test
    public void requestTransformsStoredValue() {
        ServiceAdapter store = new ServiceAdapter(new MemoryStore(1));
        // The store starts at 1 and the transform adds 2. The 3 is returned, passed to the
        // callback and kept as the current value.
        assertEquals(3, store.sendRequest((value, continuation) -> (Integer) value + 2, got::add));
        assertEquals(List.of(3, 3), List.of(store.getData().current(), got.get(0)));
    }

    @Test
    public void inputBuffersReachCodec() throws Exception {
        // A decoder that copies each input buffer to its output, with 64-byte buffers.
        ShadowMediaCodec.addDecoder("copy", new ShadowMediaCodec.CodecConfig(64, 64, (in, out) -> out.put(in)));
        MediaCodec codec = MediaCodec.createByCodecName("copy");
        codec.configure(new android.media.MediaFormat(), null, null, 0);
        codec.start();
        ServiceAdapter queue = new ServiceAdapter(codec);
        int index = codec.dequeueInputBuffer(0);
        codec.getInputBuffer(index).put(new byte[] {7, 8});
        // Two bytes are queued with time 5, and the output below has that size and time.
        queue.queueInputBuffer(index, 2, 5L, 0);
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        codec.dequeueOutputBuffer(info, 0); // the output format comes first
        codec.dequeueOutputBuffer(info, 0);
        assertEquals("2 5", info.size + " " + info.presentationTimeUs);
        queue.setParameters(new Bundle());
        // The secure path with empty crypto info; the test only requires that no exception is
        // thrown.
        queue.queueSecureInputBuffer(codec.dequeueInputBuffer(0), new SampleCryptoInfo(), 6L, 0);
    }

    @Test
    public void kindPicksBackingObject() {
        // Kinds and types pair up by index.
        int[] kinds = {7, 9, 19, 20, 28, 29};
        Class<?>[] types = {CacheMap.class, SparseArray.class, AtomicInteger.class, ServiceAdapter.class, Handler.class, XmlPullParserFactory.class};
        for (int i = 0; i < kinds.length; i++) assertTrue(types[i].isInstance(new ServiceAdapter(kinds[i]).delegate));
        // isDtmfChar accepts a digit, '#' and '*', and rejects 'A'.
        assertTrue(ServiceAdapter.isDtmfChar('5') && ServiceAdapter.isDtmfChar('#') && ServiceAdapter.isDtmfChar('*'));
        assertFalse(ServiceAdapter.isDtmfChar('A'));
    }

    /**
     * Wraps the text's bytes; the XML is plain ASCII, so the default charset does not change them.
     */
    private static SourceInputStream stream(String text) {
        return new SourceInputStream(new ByteArrayInputStream(text.getBytes()));
    }
}
