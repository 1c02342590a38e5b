/*
 * The headers of an RTSP message, fixed from a ServiceAdapter header builder: namesAndValues maps
 * each name, in the order first added, to its values; get gives a name's first value.
 */
package h1;

import a5.ImmutableList;
import a5.ListMultimap;

import app.media.ServiceAdapter;
import app.platform.RtspRequestBuilder;

import java.util.List;
import java.util.Map;

public final class RtspHeaders {
    public final ListMultimap namesAndValues;

    public RtspHeaders(ServiceAdapter headers) {
        Map values = (Map) ((ServiceAdapter) headers.delegate).delegate;
        RtspRequestBuilder pairs = new RtspRequestBuilder(values.size());
        for (Object name : values.keySet()) {
            pairs.put(name, new ImmutableList(((List) values.get(name)).toArray()));
        }
        this.namesAndValues = new ListMultimap(pairs.build(true));
    }

    // The first value of the header, or null without one.
    public String get(String name) {
        ImmutableList values = namesAndValues.get(name);
        return values.isEmpty() ? null : (String) values.get(0);
    }
}
