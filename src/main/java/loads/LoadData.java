/*
 * What one media load carried: data and track type, format, selection and its start and end in ms.
 */
package loads;

import common.MediaFormat;

public final class LoadData {
    public final int dataType, trackType, selectionReason;
    public final MediaFormat format;
    public final Object selectionData;
    public final long startMs, endMs;

    public LoadData(int dataType, int trackType, MediaFormat format, int selectionReason, Object selectionData, long startMs, long endMs) {
        this.dataType = dataType;
        this.trackType = trackType;
        this.format = format;
        this.selectionReason = selectionReason;
        this.selectionData = selectionData;
        this.startMs = startMs;
        this.endMs = endMs;
    }
}
