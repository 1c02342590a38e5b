/*
 * Sends media load and format events to every registered listener for one window index and media
 * period. Each report method packs its arguments into LoadData, converting microsecond times
 * through Utils.toMillis, then wraps that in an event holding this dispatcher. dispatchEvent posts
 * the event on each listener's handler. The list is a CopyOnWriteArrayList from the creator, so a
 * dispatch iterates a snapshot and listeners added meanwhile wait for the next event.
 */
package app.media;

import codec.FormatEvent;

import common.MediaFormat;

import events.UpstreamEvent;

import java.io.IOException;
import java.util.concurrent.CopyOnWriteArrayList;

import loads.LoadData;

import source.ListenerEntry;
import source.LoadErrorEvent;
import source.LoadEvent;
import source.LoadInfo;
import source.LoadResultEvent;
import source.PeriodId;

import streaming.EventTask;

import util.ListenerEvent;
import util.Utils;

public final class MediaSourceEventDispatcher {
   public final CopyOnWriteArrayList listeners;
   public final PeriodId mediaPeriodId;
   public final int windowIndex;

   public MediaSourceEventDispatcher(CopyOnWriteArrayList listeners, int windowIndex, PeriodId mediaPeriodId) {
      this.listeners = listeners;
      this.windowIndex = windowIndex;
      this.mediaPeriodId = mediaPeriodId;
   }

   public void dispatchEvent(ListenerEvent event) {
      // Listeners are reached in list order, each through its own EventTask on that entry's
      // handler.
      for(ListenerEntry entry : (CopyOnWriteArrayList<ListenerEntry>)this.listeners) {
         Object listener = entry.listener;
         Utils.postOrRun(entry.handler, new EventTask(event, listener, 13));
      }

   }

   public void loadStarted(LoadInfo info, int dataType) {
      // Short form for untracked loads: track type -1, no format, selection reason 0, and both
      // times -9223372036854775807 (Long.MIN_VALUE + 1).
      this.loadStarted(info, dataType, -1, null, 0, null, -9223372036854775807L, -9223372036854775807L);
   }

   public void loadStarted(LoadInfo info, int dataType, int trackType, MediaFormat format, int selectionReason, Object selectionData, long startTimeUs, long endTimeUs) {
      // Started and completed share LoadResultEvent and differ only in its last argument: 0 here,
      // 1 in loadCompleted.
      LoadData data = new LoadData(dataType, trackType, format, selectionReason, selectionData, Utils.toMillis(startTimeUs), Utils.toMillis(endTimeUs));
      this.dispatchEvent(new LoadResultEvent(this, info, data, 0));
   }

   public void loadEventWithCode(LoadInfo info, int dataType, int trackType, MediaFormat format, int selectionReason, Object selectionData, long startTimeUs, long endTimeUs, int code) {
      LoadData data = new LoadData(dataType, trackType, format, selectionReason, selectionData, Utils.toMillis(startTimeUs), Utils.toMillis(endTimeUs));
      this.dispatchEvent(new LoadEvent(this, info, data, code));
   }

   public void loadError(LoadInfo info, int dataType, IOException error, boolean wasCanceled) {
      // Uses the same defaults as the short loadStarted; wasCanceled travels with the error to
      // listeners.
      this.loadError(info, dataType, -1, null, 0, null, -9223372036854775807L, -9223372036854775807L, error, wasCanceled);
   }

   public void loadError(LoadInfo info, int dataType, int trackType, MediaFormat format, int selectionReason, Object selectionData, long startTimeUs, long endTimeUs, IOException error, boolean wasCanceled) {
      LoadData data = new LoadData(dataType, trackType, format, selectionReason, selectionData, Utils.toMillis(startTimeUs), Utils.toMillis(endTimeUs));
      this.dispatchEvent(new LoadErrorEvent(this, info, data, error, wasCanceled));
   }

   public void loadCompleted(LoadInfo info, int dataType, int trackType, MediaFormat format, int selectionReason, Object selectionData, long startTimeUs, long endTimeUs) {
      LoadData data = new LoadData(dataType, trackType, format, selectionReason, selectionData, Utils.toMillis(startTimeUs), Utils.toMillis(endTimeUs));
      this.dispatchEvent(new LoadResultEvent(this, info, data, 1));
   }

   public void upstreamDiscarded(int trackType, long startTimeUs, long endTimeUs) {
      // Uses fixed data type 1 and selection reason 3 with no format. mediaPeriodId must be
      // non-null, since getClass throws before any listener is reached.
      LoadData data = new LoadData(1, trackType, null, 3, null, Utils.toMillis(startTimeUs), Utils.toMillis(endTimeUs));
      PeriodId periodId = this.mediaPeriodId;
      periodId.getClass();
      this.dispatchEvent(new UpstreamEvent(this, periodId, data, 2));
   }

   public void notifyDownstreamFormatChanged(int trackType, MediaFormat format, int selectionReason, Object selectionData, long mediaTimeUs) {
      // Only the start time comes from mediaTimeUs; the end slot gets -9223372036854775807
      // directly, without toMillis.
      LoadData data = new LoadData(1, trackType, format, selectionReason, selectionData, Utils.toMillis(mediaTimeUs), -9223372036854775807L);
      this.dispatchEvent(new FormatEvent(this, data, 2));
   }
}
