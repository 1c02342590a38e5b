/*
 * Serves several unrelated roles that share three untyped fields, buffer, count and session, whose
 * meaning depends on the constructor and the method used. As an RTSP request helper, session holds
 * the h1.RtspClient, count the next sequence number and buffer the last request sent. createRequest
 * stamps the headers, sendRequest registers and transmits a request, and resend rebuilds the last
 * one with fresh headers. As a key/value accumulator, buffer is a flat Object array of alternating
 * keys and values, count is the pair count, and build reads them out. As a stream seeker, session
 * holds a byte buffer and buffer a timestamp adjuster, and search scans the packets for a target
 * time.
 */
package app.platform;

import a5.ImmutableKeySet;
import a5.ImmutableMap;
import a5.KeyIterator;

import android.net.Uri;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class RtspRequestBuilder implements t1.TimestampSeeker {
    public Object buffer;
    public int count;
    public Object session;

    public RtspRequestBuilder(t1.SeparatorMatcher source) {
        this.session = source;
        this.buffer = z4.CharMatcher.NONE;
        this.count = Integer.MAX_VALUE;
    }

    /**
     * The check runs again after ImmutableMap.fromPairs because this builder is passed into that
     * call, so the call may store a DuplicateKey in session that must then be thrown.
     */
    public ImmutableMap build(boolean check) {
        if (check) {
            a5.DuplicateKey pending = (a5.DuplicateKey) this.session;
            if (pending != null) {
                throw pending.exception();
            }
        }
        ImmutableMap result = ImmutableMap.fromPairs(this.count, (Object[]) this.buffer, this);
        if (check) {
            a5.DuplicateKey pending = (a5.DuplicateKey) this.session;
            if (pending != null) {
                throw pending.exception();
            }
        }
        return result;
    }

    /**
     * Returns the value of the greatest key not above the requested key. The search starts from
     * the index of the last lookup, kept in count, so lookups with steadily rising keys move only
     * a few steps; -1 means there was no earlier lookup. Example: with keys 0, 10 and 20, count 0
     * and key 15, the loop steps to index 1 because 15 >= 10 but 15 < 20.
     */
    public Object valueAt(int key) {
        SparseArray sparseArray = (SparseArray) this.buffer;
        int index = this.count;
        if (index == -1) {
            this.count = 0;
            index = 0;
        }
        while (index > 0 && key < sparseArray.keyAt(index)) {
            index--;
        }
        while (index < sparseArray.size() - 1 && key >= sparseArray.keyAt(index + 1)) {
            index++;
        }
        this.count = index;
        return sparseArray.valueAt(index);
    }

    /**
     * Each call uses up one value of count, so requests get rising sequence numbers. Authorization
     * is added only when the client has credentials; if computing it fails, the error goes to
     * h1.RtspClient.reportError and the request is still built without it.
     */
    public h1.RtspRequest createRequest(int method, String text, Map map, Uri uri) {
        int sequence = this.count++;
        h1.RtspClient client = (h1.RtspClient) this.session;
        app.media.ServiceAdapter headers = new app.media.ServiceAdapter(client.userAgent, sequence, text);
        if (client.authentication != null) {
            client.userInfo.getClass();
            try {
                headers.addHeader("Authorization", client.authentication.authorizationValue(client.userInfo, uri, method));
            } catch (o0.ParserException e) {
                h1.RtspClient.reportError(client, new androidx.datastore.preferences.protobuf.WrappedIOException(e));
            }
        }
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            headers.addHeader((String) entry.getKey(), (String) entry.getValue());
        }
        return new h1.RtspRequest(uri, method, new h1.RtspHeaders(headers), "");
    }

    /**
     * Enlarges the array when the next pair will not fit, then writes the key at 2*count and the
     * value right after it. Example: with count 3 and an array of length 6, size is 8, so the
     * array grows before the pair lands at 6 and 7.
     */
    public void put(Object key, Object value) {
        int size = (this.count + 1) * 2;
        Object[] array = (Object[]) this.buffer;
        if (size > array.length) {
            this.buffer = Arrays.copyOf(array, a5.BuilderCapacity.expandedCapacity(array.length, size));
        }
        a5.CollectionHelpers.checkEntryNotNull(key, value);
        Object[] entries = (Object[]) this.buffer;
        int offset = this.count * 2;
        entries[offset] = key;
        entries[offset + 1] = value;
        this.count++;
    }

    /**
     * Reserves room for every entry at once, so the put calls below already find space.
     */
    public void putAll(Set set) {
        if (set != null) {
            int size = (set.size() + this.count) * 2;
            Object[] array = (Object[]) this.buffer;
            if (size > array.length) {
                this.buffer = Arrays.copyOf(array, a5.BuilderCapacity.expandedCapacity(array.length, size));
            }
        }
        Iterator it = set.iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            put(entry.getKey(), entry.getValue());
        }
    }

    /**
     * buffer must hold the last request, as set by sendRequest. Its other headers are copied, and
     * a new request with the same method and URI gets a new sequence number from createRequest.
     */
    public void resend() {
        this.buffer.getClass();
        a5.ListMultimap headerMap = ((h1.RtspRequest) this.buffer).headers.namesAndValues;
        HashMap headers = new HashMap();
        KeyIterator iterator = ((ImmutableKeySet) headerMap.map.keySet()).keyIterator();
        while (true) {
            if (iterator.hasNext()) {
                String name = (String) iterator.next();
                // These headers are regenerated for the new request
                if (!name.equals("CSeq") && !name.equals("User-Agent") && !name.equals("Session") && !name.equals("Authorization")) {
                    headers.put(name, (String) a5.CollectionHelpers.getLast(headerMap.get(name)));
                }
            } else {
                h1.RtspRequest request = (h1.RtspRequest) this.buffer;
                sendRequest(createRequest(request.method, ((h1.RtspClient) this.session).sessionId, headers, request.uri));
                return;
            }
        }
    }

    /**
     * The CSeq header is parsed as the key into the client's pending table, and checkState is given
     * the condition that no request with that number is pending. SparseArray.append is fastest
     * when keys rise, which the counter in createRequest provides. The request is kept in buffer
     * so resend can rebuild it.
     */
    public void sendRequest(h1.RtspRequest request) {
        String sequence = request.headers.get("CSeq");
        sequence.getClass();
        int cseq = Integer.parseInt(sequence);
        h1.RtspClient client = (h1.RtspClient) this.session;
        SparseArray pending = client.pendingRequests;
        t0.Assertions.checkState(pending.get(cseq) == null);
        pending.append(cseq, request);
        client.sender.send(h1.RtspMessageUtil.serializeRequest(request));
        this.buffer = request;
    }

    /**
     * getClass fails fast on a null input; the pieces from z4.SplittingIterator are returned as a
     * read-only list.
     */
    public List split(CharSequence charSequence) {
        charSequence.getClass();
        t1.SeparatorMatcher source = (t1.SeparatorMatcher) this.session;
        source.getClass();
        z4.SplittingIterator parts = new z4.SplittingIterator(source, this, charSequence);
        ArrayList list = new ArrayList();
        while (parts.hasNext()) {
            list.add(parts.next());
        }
        return Collections.unmodifiableList(list);
    }

    @Override
    public t1.SeekResult search(t1.ExtractorInput input, long targetTime) {
        long position = input.getPosition();
        int length = (int) Math.min(112800L, input.getLength() - position);
        r0.ParsableByteArray data = (r0.ParsableByteArray) this.session;
        data.reset(length);
        input.readFully(data.data, 0, length);
        int limit = data.limit;
        long lastEnd = -1;
        long lastTimePosition = -1L;
        long lastTime = -9223372036854775807L;
        // Walk 188-byte packets, each starting with the sync byte 71 (0x47)
        while (data.bytesLeft() >= 188) {
            byte[] bytes = data.data;
            int start = data.position;
            // Skips stray bytes up to the next sync byte; if a whole packet does not fit after it,
            // the scan stops.
            while (start < limit && bytes[start] != 71) {
                start++;
            }
            int end = start + 188;
            if (end > limit) {
                break;
            }
            long rawTime = a.TsUtil.readPcrFromPacket(data, start, this.count);
            if (rawTime != -9223372036854775807L) {
                long time = ((r0.TimestampAdjuster) this.buffer).adjustTsTimestamp(rawTime);
                if (time > targetTime) {
                    if (lastTime == -9223372036854775807L) {
                        return new t1.SeekResult(-1, time, position);
                    }
                    return new t1.SeekResult(0, -9223372036854775807L, position + lastTimePosition);
                }
                if (100000 + time > targetTime) {
                    return new t1.SeekResult(0, -9223372036854775807L, position + start);
                }
                lastTimePosition = start;
                lastTime = time;
            }
            // Moves past every packet, timed or not; lastEnd is the offset used by the -2 result.
            data.setPosition(end);
            lastEnd = end;
        }
        // Every timed packet fell short of the target, so the scan reports the last time and where
        // reading should go on.
        if (lastTime != -9223372036854775807L) {
            return new t1.SeekResult(-2, lastTime, position + lastEnd);
        }
        return t1.SeekResult.NO_TIMESTAMP;
    }

    @Override
    public void reset() {
        r0.ParsableByteArray data = (r0.ParsableByteArray) this.session;
        byte[] empty = r0.MediaConstants.EMPTY_BYTE_ARRAY;
        data.getClass();
        data.reset(empty, empty.length);
    }

    public RtspRequestBuilder(int capacity) {
        // Two slots are needed for each pair.
        this.buffer = new Object[capacity * 2];
        this.count = 0;
    }

    public RtspRequestBuilder(o0.p_2 target, int index, String label) {
        this.buffer = target;
        this.count = index;
        this.session = label;
    }

    public RtspRequestBuilder() {
    }
}
