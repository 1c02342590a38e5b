/*
 * RTSP headers and requests, the key/value map, floor lookup and split, and the
 * transport-stream seek, each through its public call.
 */
package app.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.net.Uri;
import android.util.SparseArray;

import androidx.datastore.preferences.protobuf.WrappedIOException;

import app.media.ServiceAdapter;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RtspRequestBuilderTest {
    @Test
    public void headersKeepOrderCanonicalNamesAndRepeats() {
        // The constructor puts User-Agent, CSeq and Session from its three arguments, in that
        // order, as the expected map shows.
        ServiceAdapter headers = new ServiceAdapter("agent", 3, "s1");
        // The first line's name is trimmed and written as Session, and its value is appended after
        // s1 rather than replacing it; the line with no colon adds nothing.
        headers.addHeaders(Arrays.asList(" session : s2", "Range: npt=0:10", "no colon"));
        // The headers sit in a map two delegates deep, and its toString shows both the order and
        // the repeated values.
        Map map = (Map) ((ServiceAdapter) headers.delegate).delegate;
        assertEquals("{User-Agent=[agent], CSeq=[3], Session=[s1, s2], Range=[npt=0:10]}", map.toString());
    }

    @Test
    public void requestsRiseCarryAuthorizationAndResend() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Requests are written to out, so each assertion reads the exact text sent.
        h1.RtspClient client = new h1.RtspClient("agent", new h1.Sender(out));
        RtspRequestBuilder rtsp = new RtspRequestBuilder();
        rtsp.session = client;
        Uri uri = Uri.parse("rtsp://host/s");
        // Method code 4 gives OPTIONS; with no credentials and no session, only User-Agent and
        // CSeq are written, and CSeq starts at 0.
        rtsp.sendRequest(rtsp.createRequest(4, null, Collections.emptyMap(), uri));
        assertEquals("OPTIONS rtsp://host/s RTSP/1.0\r\nUser-Agent: agent\r\nCSeq: 0\r\n\r\n", out.toString());

        client.authentication = new h1.Authentication();
        client.userInfo = "u:p";
        client.sessionId = "77";
        out.reset();
        // Code 2 gives DESCRIBE, with CSeq raised to 1. The Basic Authorization line is built from
        // userInfo u:p and comes before the extra header, whose name accept is written as Accept.
        // No Session line appears here even though sessionId is already set.
        rtsp.sendRequest(rtsp.createRequest(2, null, Collections.singletonMap("accept", "application/sdp"), uri));
        assertEquals("DESCRIBE rtsp://host/s RTSP/1.0\r\nUser-Agent: agent\r\nCSeq: 1\r\nAuthorization: Basic dTpw\r\n"
                + "Accept: application/sdp\r\n\r\n", out.toString());
        out.reset();
        // Resending repeats the last request with the next CSeq, 2, and this copy carries Session:
        // 77.
        rtsp.resend();
        assertEquals("DESCRIBE rtsp://host/s RTSP/1.0\r\nUser-Agent: agent\r\nCSeq: 2\r\nSession: 77\r\n"
                + "Authorization: Basic dTpw\r\nAccept: application/sdp\r\n\r\n", out.toString());
        // Every sent request is kept, the resent one included, and sending a kept request again
        // throws.
        assertEquals(3, client.pendingRequests.size());
        assertThrows(IllegalStateException.class, () -> rtsp.sendRequest((h1.RtspRequest) client.pendingRequests.get(2)));

        client.userInfo = "no password";
        // A userInfo with no colon leaves the request without Authorization and records a
        // WrappedIOException on the client instead of throwing.
        h1.RtspRequest request = rtsp.createRequest(4, null, Collections.emptyMap(), uri);
        assertNull(request.headers.get("Authorization"));
        assertTrue(client.error instanceof WrappedIOException);
    }

    @Test
    public void mapKeepsInsertionOrderAndRejectsDuplicatesWhenChecked() {
        RtspRequestBuilder builder = new RtspRequestBuilder(1);
        // Entries from put and from putAll keep insertion order, so c comes before b.
        builder.put("a", 1);
        Map more = new LinkedHashMap();
        more.put("c", 3);
        more.put("b", 2);
        builder.putAll(more.entrySet());
        assertEquals("{a=1, c=3, b=2}", builder.build(true).toString());
        // A null value is rejected as soon as it is put.
        assertThrows(NullPointerException.class, () -> builder.put("d", null));

        RtspRequestBuilder twice = new RtspRequestBuilder(2);
        twice.put("k", 1);
        twice.put("k", 2);
        // With checking on, a key put twice fails the build; with checking off, the later value
        // wins.
        assertThrows(IllegalArgumentException.class, () -> twice.build(true));
        assertEquals("{k=2}", twice.build(false).toString());
    }

    @Test
    public void floorLookupAndSplit() {
        SparseArray values = new SparseArray();
        values.append(0, "zero");
        values.append(10, "ten");
        values.append(20, "twenty");
        RtspRequestBuilder floor = new RtspRequestBuilder();
        floor.buffer = values;
        floor.count = -1;
        // valueAt returns the value under the largest key not above the argument, so 15 gives ten
        // and 25 gives twenty; -5 is below every key and gives the first value.
        assertEquals("zero", floor.valueAt(-5));
        assertEquals("ten", floor.valueAt(15));
        assertEquals("twenty", floor.valueAt(25));
        assertEquals("zero", floor.valueAt(5));
        // Splitting on ; keeps each piece untrimmed and keeps the empty piece between two
        // separators.
        assertEquals(Arrays.asList("a", " b", "", "c"), new RtspRequestBuilder(new t1.SeparatorMatcher(";")).split("a; b;;c"));
    }

    @Test
    public void seekFindsTargetOverPackets() {
        // Four 188-byte packets: pid 256 with no PCR, pid 256 at 1 s, pid 257 at 0, and pid 256 at
        // 2 s.
        byte[] stream = new byte[188 * 4];
        packet(stream, 0, 256, -1);
        packet(stream, 188, 256, 90000);
        packet(stream, 376, 257, 0);
        packet(stream, 564, 256, 180000);
        RtspRequestBuilder seeker = new RtspRequestBuilder();
        seeker.session = new r0.ParsableByteArray();
        seeker.buffer = new r0.TimestampAdjuster();
        // Only packets of pid 256 are read, so the PCR of 0 in the pid 257 packet is never seen.
        seeker.count = 256;
        // 90000 ticks of the 90 kHz clock is 1000000 us. A target of 0.5 s lies before that first
        // PCR and gives type -1 with the 1 s time and position 0.
        assertSeek(seeker.search(new t1.ExtractorInput(stream), 500000), -1, 1000000, 0);
        // Targets from 1.05 s up to 1.5 s give type 0 at 188, the packet holding the 1 s PCR, with
        // time -9223372036854775807.
        assertSeek(seeker.search(new t1.ExtractorInput(stream), 1050000), 0, -9223372036854775807L, 188);
        assertSeek(seeker.search(new t1.ExtractorInput(stream), 1500000), 0, -9223372036854775807L, 188);
        // A target of 2.05 s gives the 2 s packet at 564, while 3 s gives type -2 with the last
        // PCR time and position 752, the end of the four packets.
        assertSeek(seeker.search(new t1.ExtractorInput(stream), 2050000), 0, -9223372036854775807L, 564);
        assertSeek(seeker.search(new t1.ExtractorInput(stream), 3000000), -2, 2000000, 752);
        seeker.count = 300;
        // With pid 300 no packet matches, and search returns NO_TIMESTAMP.
        assertEquals(t1.SeekResult.NO_TIMESTAMP, seeker.search(new t1.ExtractorInput(stream), 0));
        seeker.reset();
        // reset leaves the session buffer with no bytes left.
        assertEquals(0, ((r0.ParsableByteArray) seeker.session).bytesLeft());
    }

    private static void assertSeek(t1.SeekResult result, int type, long time, long position) {
        // All three fields go into one string, so a failure shows them together.
        assertEquals(type + " " + time + " " + position, result.type + " " + result.time + " " + result.position);
    }

    // A 188-byte packet of pid, with an adaptation field carrying pcr (90 kHz) unless pcr < 0.
    private static void packet(byte[] out, int at, int pid, long pcr) {
        // 0x47 is the transport-stream sync byte; the next two bytes carry the pid.
        out[at] = 0x47;
        out[at + 1] = (byte) (pid >> 8);
        out[at + 2] = (byte) pid;
        // 0x30 marks an adaptation field followed by payload; 0x10 marks payload only.
        out[at + 3] = (byte) (pcr < 0 ? 0x10 : 0x30);
        if (pcr >= 0) {
            // The adaptation field is 7 bytes long, and flag 0x10 marks a PCR as present.
            out[at + 4] = 7;
            out[at + 5] = 0x10;
            for (int i = 0; i < 4; i++) {
                // The 33-bit PCR base fills four bytes from bit 32 down, using shifts of 25, 17, 9
                // and 1; byte 10 then takes the lowest bit in its top position.
                out[at + 6 + i] = (byte) (pcr >> (25 - 8 * i));
            }
            out[at + 10] = (byte) (pcr << 7);
        }
    }
}
