/*
 * Hears a media source's load and format events for a window index and media period.
 */
package source;

import java.io.IOException;

import loads.LoadData;

public interface MediaSourceListener {
    void onLoadStarted(int windowIndex, PeriodId periodId, LoadInfo info, LoadData data);

    void onLoadCompleted(int windowIndex, PeriodId periodId, LoadInfo info, LoadData data);

    void onLoadCanceled(int windowIndex, PeriodId periodId, LoadInfo info, LoadData data, int code);

    void onLoadError(int windowIndex, PeriodId periodId, LoadInfo info, LoadData data, IOException error, boolean wasCanceled);

    void onUpstreamDiscarded(int windowIndex, PeriodId periodId, LoadData data);

    void onDownstreamFormatChanged(int windowIndex, PeriodId periodId, LoadData data);
}
