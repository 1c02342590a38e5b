/*
 * Adapts one backing object, held in delegate, to many unrelated interfaces: each method casts
 * delegate to the type it needs (MediaCodec, MessageDispatcher, ValueStore, CompositePeriod,
 * TaskRunner, ProfileInstallReceiver or XmlPullParserFactory) and forwards the call. The int
 * constructor builds the backing object by kind, while the Object constructor wraps one the caller
 * supplies. An instance must only be used through the methods that match its delegate, because any
 * other cast throws ClassCastException. Header building uses two levels: an outer adapter whose
 * delegate is an inner adapter, whose own delegate is a CompactMap of header value lists.
 */
package app.media;

import android.media.MediaCodec;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.SparseArray;

import io.flutter.plugin.common.TaskQueue;
import androidx.profileinstaller.ProfileInstallReceiver;

import app.task.ErrorTask;
import app.task.TaskRunner;

import async.ResumeHandle;

import callbacks.Combiner;

import channels.ChannelClient;
import channels.ChannelHost;

import codec.InputBufferQueue;

import collections.CollectionBuilder;
import collections.CollectionChecks;
import collections.CompactMap;
import collections.ListBuilder;

import common.Constants;
import common.MediaEntry;
import common.ParseFailure;
import common.StreamGroup;

import crypto.SampleCryptoInfo;

import datasource.SourceInputStream;

import engine.MessageDispatcher;

import failures.Failures;

import handlers.HandlerFactory;

import headers.HeaderNames;

import install.InstallListener;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import listeners.ErrorListener;

import loading.ResponseParser;

import manifest.Manifest;
import manifest.ManifestParser;

import messaging.MessageHandler;
import messaging.Messenger;
import messaging.QueueOptions;
import messaging.ReplyCallback;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

import player.Throwables;

import sinks.EventSink;

import source.GroupArray;
import source.PeriodCallback;
import source.SequentialLoader;

import store.ValueStore;

import streaming.CacheMap;
import streaming.CompositePeriod;
import streaming.StreamWrapper;

import streams.ValueStream;

import threads.UiThread;

import updates.UpdateStep;

public final class ServiceAdapter implements PeriodCallback, Messenger, InputBufferQueue, InstallListener, io.flutter.plugin.editing.a_2, ChannelClient, ChannelHost, ValueStore, ResponseParser {
   public Object delegate;

   // The kind selects which object backs this instance.
   public ServiceAdapter(int kind) {
      // Kinds map to roles used below: 20 gives the nested header builder that addHeader expects,
      // and 29 gives the parser factory that parseManifest expects. Any unlisted kind, e.g. 0,
      // leaves a bare Object that every casting method rejects.
      switch(kind) {
      case 7:
         this.delegate = new CacheMap(5, 1.0F, false);
         break;
      case 9:
         this.delegate = new SparseArray();
         break;
      case 19:
         this.delegate = new AtomicInteger(0);
         break;
      case 20:
         this.delegate = new ServiceAdapter();
         break;
      case 28:
         // Case 28 builds an async main-thread Handler. From API 28 HandlerFactory.createAsync is
         // used, and earlier versions reach the Handler(Looper, Callback, boolean) constructor by
         // reflection, passing true as the last argument.
         Looper mainLooper = Looper.getMainLooper();
         Handler handler;
         if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            handler = HandlerFactory.createAsync(mainLooper);
         } else {
            try {
               handler = Handler.class.getDeclaredConstructor(Looper.class, Handler.Callback.class, Boolean.TYPE).newInstance(mainLooper, null, true);
            } catch (IllegalAccessException | InstantiationException | NoSuchMethodException e) {
               // If that constructor cannot be reached, a plain Handler on the main looper is
               // used, so this case still ends with a Handler.
               Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e);
               handler = new Handler(mainLooper);
            } catch (InvocationTargetException e) {
               // A failure thrown inside the constructor is rethrown unwrapped: RuntimeException
               // and Error directly, anything else through Throwables.rethrow. The trailing throw
               // null ends the branch so handler counts as assigned.
               Throwable cause = e.getCause();
               if (cause instanceof RuntimeException) {
                  throw (RuntimeException)cause;
               }

               if (cause instanceof Error) {
                  throw (Error)cause;
               }

               Throwables.rethrow(cause);
               throw null;
            }
         }

         this.delegate = handler;
         break;
      case 29:
         try {
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            this.delegate = factory;
            // The return skips the break below. A factory failure goes to Failures.raise, and the
            // constructor never completes.
            return;
         } catch (XmlPullParserException e) {
            Failures.raise("Couldn't create XmlPullParserFactory instance", e);
            throw null;
         }
      default:
         this.delegate = new Object();
      }

   }

   public ServiceAdapter(Object delegate) {
      this.delegate = delegate;
   }

   /**
    * Starts a kind-20 header set holding User-Agent and CSeq, e.g. sequence 3 stores CSeq "3".
    * Session is added only when non-null.
    */
   public ServiceAdapter(String userAgent, int sequence, String session) {
      this(20);
      this.addHeader("User-Agent", userAgent);
      this.addHeader("CSeq", String.valueOf(sequence));
      if (session != null) {
         this.addHeader("Session", session);
      }

   }

   /**
    * Leaves delegate null; addHeader creates its CompactMap lazily when this instance serves as
    * the inner builder.
    */
   public ServiceAdapter() {
   }

   public static SessionToken createSessionToken(android.support.v4.media.session.a_2 session) {
      new EventSink(14);
      session.getClass();
      new HashMap();
      throw null;
   }

   /**
    * True only for ASCII digits 48..57 ('0'..'9'), '#' (35) and '*' (42). For example, 53 ('5')
    * gives true and 65 ('A') gives false.
    */
   public static boolean isDtmfChar(int c) {
      boolean result;
      if (('0' > c || c > '9') && c != '#' && c != '*') {
         result = false;
      } else {
         result = true;
      }

      return result;
   }

   /**
    * Requires delegate to be a ServiceAdapter, as kind 20 creates. The inner adapter's delegate
    * holds a CompactMap from header name to a list of values, created on first use.
    */
   public void addHeader(String name, String value) {
      ServiceAdapter builder = (ServiceAdapter)this.delegate;
      // Trimming before normalize means " CSeq " and "CSeq" reach the same key, and surrounding
      // spaces never enter a value.
      String headerName = HeaderNames.normalize(name.trim());
      String headerValue = value.trim();
      builder.getClass();
      CollectionChecks.checkEntry(headerName, headerValue);
      CompactMap map = (CompactMap)builder.delegate;
      if (map == null) {
         map = CompactMap.create();
         builder.delegate = map;
      }

      // A repeated name appends rather than replaces, so two Session headers keep both values in
      // insertion order.
      CollectionBuilder values = (CollectionBuilder)map.get(headerName);
      if (values == null) {
         // New lists start with expected size 4. The map is re-read from the builder before
         // storing, which yields the same map as the lookup above.
         CollectionChecks.checkNonNegative("expectedSize", 4);
         values = new ListBuilder(4);
         CompactMap current = (CompactMap)builder.delegate;
         if (current == null) {
            current = CompactMap.create();
            builder.delegate = current;
         }

         current.put(headerName, values);
      }

      values.add(headerValue);
   }

   /**
    * Each line splits at its first colon plus at most one whitespace character. Limit 2 keeps
    * later colons in the value, e.g. "Range: npt=0:10" gives "Range" and "npt=0:10". Lines without
    * a colon are dropped silently.
    */
   public void addHeaders(List lines) {
      for(int i = 0; i < lines.size(); ++i) {
         String line = (String)lines.get(i);
         String[] parts = line.split(":\\s?", 2);
         if (parts.length == 2) {
            this.addHeader(parts[0], parts[1]);
         }
      }

   }

   /**
    * Called once per wrapper as it finishes preparing. Only a call that brings pendingCount to
    * zero or below merges the track groups and notifies the callback.
    */
   public void finishPreparing() {
      CompositePeriod period = (CompositePeriod)this.delegate;
      int pending = period.pendingCount - 1;
      period.pendingCount = pending;
      if (pending <= 0) {
         StreamWrapper[] wrappers = period.wrappers;
         int total = 0;

         // The first pass sizes the array and the second copies groups in wrapper order. For
         // example, wrappers with 2 and 3 groups fill indices 0-1 and then 2-4 of a 5-slot array.
         for(StreamWrapper wrapper : wrappers) {
            wrapper.assertPrepared();
            total += wrapper.trackGroups.length;
         }

         StreamGroup[] groups = new StreamGroup[total];
         StreamWrapper[] allWrappers = period.wrappers;
         int index = 0;

         for(StreamWrapper wrapper : allWrappers) {
            wrapper.assertPrepared();
            int count = wrapper.trackGroups.length;

            for(int j = 0; j < count; ++j) {
               wrapper.assertPrepared();
               groups[index] = wrapper.trackGroups.get(j);
               ++index;
            }
         }

         period.trackGroups = new GroupArray(groups);
         period.callback.onPrepared(period);
      }
   }

   public SessionConfig getTimeline() {
      return null;
   }

   @Override
   public Object parseManifest(Uri uri, SourceInputStream input) throws IOException {
      try {
         XmlPullParser parser = ((XmlPullParserFactory)this.delegate).newPullParser();
         parser.setInput(input, null);
         Manifest manifest = (Manifest)(new ManifestParser(uri.toString())).parse(parser);
         return manifest;
      } catch (XmlPullParserException e) {
         if (e.getDetail() instanceof IOException) {
            throw (IOException)e.getDetail();
         } else {
            throw ParseFailure.create(null, e);
         }
      }
   }

   public void onEventReceived(MediaSourceEventDispatcher dispatcher) {
   }

   @Override
   public void onPeriodReleased(SequentialLoader loader) {
      StreamWrapper wrapper = (StreamWrapper)loader;
      CompositePeriod period = (CompositePeriod)this.delegate;
      period.callback.onPeriodReleased(period);
   }

   @Override
   public void onProfileCompressed() {
      Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
   }

   @Override
   public void onResult(int code, Object data) {
      String message;
      switch(code) {
      case 1:
         message = "RESULT_INSTALL_SUCCESS";
         break;
      case 2:
         message = "RESULT_ALREADY_INSTALLED";
         break;
      case 3:
         message = "RESULT_UNSUPPORTED_ART_VERSION";
         break;
      case 4:
         message = "RESULT_NOT_WRITABLE";
         break;
      case 5:
         message = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
         break;
      case 6:
         message = "RESULT_BASELINE_PROFILE_NOT_FOUND";
         break;
      case 7:
         message = "RESULT_IO_EXCEPTION";
         break;
      case 8:
         message = "RESULT_PARSE_EXCEPTION";
         break;
      case 9:
      default:
         message = "";
         break;
      case 10:
         message = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
         break;
      case 11:
         message = "RESULT_DELETE_SKIP_FILE_SUCCESS";
      }

      if (code != 6 && code != 7 && code != 8) {
         Log.d("ProfileInstaller", message);
      } else {
         Log.e("ProfileInstaller", message, (Throwable)data);
      }

      ((ProfileInstallReceiver)this.delegate).setResultCode(code);
   }

   public void onStateChanged(MediaSourceEventDispatcher dispatcher) {
   }

   @Override
   public void queueInputBuffer(int index, int size, long presentationTimeUs, int flags) {
      ((MediaCodec)this.delegate).queueInputBuffer(index, 0, size, presentationTimeUs, flags);
   }

   @Override
   public void queueSecureInputBuffer(int index, SampleCryptoInfo info, long presentationTimeUs, int flags) {
      ((MediaCodec)this.delegate).queueSecureInputBuffer(index, 0, info.platformInfo, presentationTimeUs, flags);
   }

   @Override
   public void registerSource(String channel, MessageHandler handler) {
      ((MessageDispatcher)this.delegate).registerHandler(channel, handler, null);
   }

   @Override
   public void registerSourceWithCallback(String channel, MessageHandler handler, TaskQueue queue) {
      ((MessageDispatcher)this.delegate).registerHandler(channel, handler, queue);
   }

   @Override
   public Object sendRequest(Combiner transform, ResumeHandle continuation) {
      return ((ValueStore)this.delegate).sendRequest(new UpdateStep(transform, null, 0), continuation);
   }

   @Override
   public void setParameters(Bundle params) {
      ((MediaCodec)this.delegate).setParameters(params);
   }

   @Override
   public void submitBuffer(String channel, ByteBuffer buffer) {
      ((MessageDispatcher)this.delegate).send(channel, buffer, null);
   }

   @Override
   public void submitBufferWithListener(String channel, ByteBuffer buffer, ReplyCallback callback) {
      ((MessageDispatcher)this.delegate).send(channel, buffer, callback);
   }

   /**
    * Every entry gets the shared DEFAULT manager. The getClass calls throw NullPointerException
    * when entry.localConfig is null.
    */
   public DrmSessionManager getDrmSessionManager(MediaEntry entry) {
      entry.localConfig.getClass();
      entry.localConfig.getClass();
      return DrmSessionManager.DEFAULT;
   }

   public SessionError getCallbacks() {
      return (SessionError)this.delegate;
   }

   public int getMaxSessions() {
      return 1;
   }

   @Override
   public ValueStream getData() {
      return ((ValueStore)this.delegate).getData();
   }

   public UUID getUuid() {
      return Constants.DEFAULT_UUID;
   }

   @Override
   public void flush() {
   }

   @Override
   public TaskQueue openStream(QueueOptions options) {
      return ((MessageDispatcher)this.delegate).createQueue(options);
   }

   /**
    * Logs under tag "p" with the message, or with toString when the message is null. A Throwable
    * that is not an Exception, such as an Error, is wrapped in a new Exception so both handlers
    * receive an Exception.
    */
   public void reportError(final Throwable error) {
      TaskRunner runner = (TaskRunner)this.delegate;
      Objects.requireNonNull(error);
      String message = error.getMessage();
      Log.e("p", message == null ? error.toString() : message, error);
      Exception exception;
      if (error instanceof Exception) {
         exception = (Exception)error;
      } else {
         exception = null;
      }

      if (exception == null) {
         exception = new Exception(error);
      }

      // Each getClass throws NullPointerException if that handler is null. The sink task is posted
      // before the listener is checked, and each handler gets its own UI-thread task.
      EventSink sink = runner.errorSink;
      sink.getClass();
      UiThread.run(new ErrorTask(sink, exception, 12));
      ErrorListener listener = runner.errorListener;
      listener.getClass();
      UiThread.run(new ErrorTask(listener, exception, 10));
   }

   @Override
   public void shutdown() {
   }

   @Override
   public void start() {
   }

   @Override
   public void stop() {
   }
}
