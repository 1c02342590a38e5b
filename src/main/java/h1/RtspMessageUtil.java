/*
 * Writes an RTSP request as message lines: request line, one line per header value, an empty
 * line, then the body.
 */
package h1;

import a5.ImmutableList;
import a5.ListMultimap;

import java.util.ArrayList;

public final class RtspMessageUtil {
    /** Index 0 is the unset method; ANNOUNCE is 1 and TEARDOWN 12. */
    public static final String[] METHODS = (" ANNOUNCE DESCRIBE GET_PARAMETER OPTIONS PAUSE PLAY PLAY_NOTIFY"
            + " RECORD REDIRECT SETUP SET_PARAMETER TEARDOWN").split(" ");

    public static ImmutableList serializeRequest(RtspRequest request) {
        ArrayList lines = new ArrayList();
        lines.add(METHODS[request.method] + " " + request.uri + " RTSP/1.0");
        ListMultimap headers = request.headers.namesAndValues;
        for (Object name : headers.map.keySet()) {
            for (Object value : headers.get(name)) {
                lines.add(name + ": " + value);
            }
        }
        lines.add("");
        lines.add(request.body);
        return new ImmutableList(lines.toArray());
    }
}
