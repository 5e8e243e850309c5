/*
 * Packs many small callbacks into one object: an int kind fixed at construction picks the branch,
 * and one captured object supplies the data that branch needs. Each interface method casts that
 * object to the type its branch expects, so an instance only works through the methods and kinds
 * it was built for; any other pairing fails with ClassCastException. Branches send a
 * gzip-compressed JSON POST and read back a next-request delay, group query rows by id, run
 * event-store work inside database transactions, forward player events to listeners, report ad
 * revenue, convert a time to a sample index and commit input-method content.
 */
package androidx.core.view.inputmethod;

import audio.FrameSource;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.EditorInfo;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.core.os.CancellationSignal;
import androidx.fragment.app.OperationAccess;

import app.ads2.AdBridge;

import com.ads.control.applovin.AppOpenMax;
import com.applovin.exoplayer2.c.i_2;
import com.applovin.exoplayer2.i.c_2;
import com.applovin.exoplayer2.m.m_2;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.facebook.login.s_2;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.firebase.encoders.EncodingException;

import coroutines.AdClickRouter;

import dispatch.QueryHandler;

import drm.ErrorDispatcher;

import encoding.Encoding;

import extractor.StreamInfo;
import extractor.TimeConverter;

import kotlin.jvm.functions.Function1;

import app.imageutil.ImageUtils;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import lambdas.SelectorFunction;

import logging.Logger;

import app.ads3.MediationManager;

import app.media.metadata.TrackGroupInfo;

import model.EventContext;

import player.FormatHolder;
import player.MediaInfo;
import player.PlaybackInfo;
import player.PlayerCore;
import player.PlayerListener;

import response.ServerResponse;

import scheduling.PendingWorkRestorer;
import scheduling.UploadWorker;
import scheduling.WorkScheduler;

import store.AudioTranscodeConfig;
import store.DriverSession;
import store.EventMetadata;
import store.EventStore;
import store.FrameTexture;
import store.MetricsStore;

import sync.GuardedWork;

import text.TextCues;

import time.Clock;

import tracks.TrackParameters;

import transport.HttpRequest;
import transport.HttpResponse;
import transport.TransportConfig;

import util.ListenerEvent;
import util.PacketHeader;
import util.ValueConsumer;

import video.TrackBounds;

public final class b_2
   implements
       InputConnectionCompat.OnCommitContentListener,
       CancellationSignal.OnCancelListener,
       MaxAdRevenueListener,
       AppLovinSdk.SdkInitializationListener,
       com.applovin.exoplayer2.e.a_2.d_2,
       i_2.a_2,
       m_2.b_2.a_2,
       ActivityResultCallback,
       GuardedWork,
       FrameTexture,
       ListenerEvent,
       ValueConsumer,
       TimeConverter {
  // Selects which callback body runs for the shared callback methods.
  public final int c;
  /**
   * The captured object each branch casts to its own type; its meaning depends entirely on c.
   */
  public final Object d;

  /**
   * The caller must pair kind with a target of the type the matching branch casts to.
   */
  public b_2(
      Object target,
      int kind
  ) {
    c = kind;
    d = target;
  }

  /**
   * Delivers the captured exception to the ErrorDispatcher it is called with; c is not consulted.
   */
  @Override
  public final void accept(final Object object) {
    Exception exception = (Exception) d;

    ((ErrorDispatcher) object).onError(exception);
  }

  /**
   * Kind 12 turns an HttpRequest into an HttpResponse over the network; any other kind fills the
   * captured map from a cursor. Checked exceptions leave unchecked through rethrow.
   */
  @Override
  public final Object apply(final Object input) {
    try {
      int kind = c;
      Object target = d;
      switch (kind) {
        case 12:
          {
            // The captured config supplies the read timeout and the body encoder; the request
            // supplies the URL, body and optional API key.
            final TransportConfig transportConfig = (TransportConfig) target;
            final HttpRequest httpRequest = (HttpRequest) input;

            final URL url = httpRequest.url;
            final String tag = Logger.tag("CctTransportBackend");

            if (Log.isLoggable(tag, 4)) {
              Log.i(tag, String.format("Making request to: %s", url));
            }

            final HttpURLConnection connection = (HttpURLConnection) httpRequest.url.openConnection();
            // Connecting may take up to 30 seconds, while reading waits as long as the config
            // says.
            connection.setConnectTimeout(30000);
            connection.setReadTimeout(transportConfig.readTimeout);
            connection.setDoOutput(true);
            // Redirects are not followed here; the 301, 302 and 307 branch below hands the
            // Location back to the caller instead.
            connection.setInstanceFollowRedirects(false);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.1.9"));
            connection.setRequestProperty("Content-Encoding", "gzip");
            connection.setRequestProperty("Content-Type", "application/json");
            connection.setRequestProperty("Accept-Encoding", "gzip");

            final String apiKey = httpRequest.apiKey;
            // Without a key the header is left off entirely.
            if (apiKey != null) {
              connection.setRequestProperty("X-Goog-Api-Key", apiKey);
            }

            // The streams must close before getResponseCode, because closing the gzip stream
            // writes its trailer and finishes the request body.
            try (OutputStream outputStream = connection.getOutputStream();
                OutputStream gzipOutputStream = new GZIPOutputStream(outputStream)) {
              transportConfig.encoder.encode(httpRequest.body, new BufferedWriter(new OutputStreamWriter(gzipOutputStream)));
            } catch (ConnectException | UnknownHostException exception) {
              Logger.error("CctTransportBackend", "Couldn't open connection, returning with 500", exception);
              return new HttpResponse(500, null, 0L);
            } catch (EncodingException | IOException exception) {
              Logger.error("CctTransportBackend", "Couldn't encode request, returning with 400", exception);
              return new HttpResponse(400, null, 0L);
            }

            final int responseCode = connection.getResponseCode();
            final String statusTag = Logger.tag("CctTransportBackend");

            if (Log.isLoggable(statusTag, 4)) {
              Log.i(statusTag, String.format("Status Code: %d", responseCode));
            }

            Logger.debug("CctTransportBackend", "Content-Type: %s", connection.getHeaderField("Content-Type"));
            Logger.debug("CctTransportBackend", "Content-Encoding: %s", connection.getHeaderField("Content-Encoding"));

            // Any non-redirect code other than 200 returns at once with no delay and no body read.
            if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
              if (responseCode != 200) {
                return new HttpResponse(responseCode, null, 0L);
              }
              // The body is gunzipped only when the server says so in Content-Encoding; otherwise
              // it is parsed as sent.
              try (InputStream inputStream = connection.getInputStream();
                  InputStream responseStream = "gzip".equals(connection.getHeaderField("Content-Encoding"))
                      ? new GZIPInputStream(inputStream)
                      : inputStream) {
                final long nextRequestMillis =
                    ServerResponse.parse(new BufferedReader(new InputStreamReader(responseStream))).nextRequestMillis;
                return new HttpResponse(responseCode, null, nextRequestMillis);
              }
            }

            // Redirects return the Location header as a URL and zero delay.
            final String headerField = connection.getHeaderField("Location");
            return new HttpResponse(responseCode, new URL(headerField), 0L);
          }
        default:
          {
            // Builds a map from the long in column 0 to a set of EventMetadata taken from columns
            // 1 and 2, changing the captured map in place.
            final Map map = (Map) target;
            final Cursor cursor = (Cursor) input;

            final Encoding encoding = EventStore.defaultEncoding;
            // For rows (5, a, b), (5, c, d) and (7, e, f) the map ends as 5 to a set of two
            // entries and 7 to a set of one; the set is created the first time an id appears.
            while (cursor.moveToNext()) {
              final long long1 = cursor.getLong(0);
              Set set = (Set) map.get(long1);
              if (set == null) {
                set = new HashSet<>();
                map.put(long1, set);
              }
              String string = cursor.getString(1);
              String string2 = cursor.getString(2);
              set.add(new EventMetadata(string, string2));
            }
            // The result is only the side effect on the map.
            return null;
          }
      }
    } catch (Throwable throwable) {
      // The throw keyword lets the compiler treat this as the end of the method, while rethrow
      // itself throws the original throwable unchanged.
      throw rethrow(throwable);
    }
  }

  /**
   * Every branch runs its store work inside a transaction and returns either null or a result read
   * from the store.
   */
  @Override
  public final Object execute() {
    int kind = c;
    Object target = d;
    switch (kind) {
      case 13:
        {
          // The store comes from the captured worker rather than from the captured object itself.
          final EventStore store = (EventStore) ((UploadWorker) target).store;
          store.runInTransaction(new AudioTranscodeConfig(store, 0));
          return null;
        }
      case 14:
        {
          final EventStore store = (EventStore) (MetricsStore) target;

          final int defaultFlags = TrackGroupInfo.defaultFlags;
          final AdBridge adBridge = new AdBridge(2);
          final HashMap hashMap = new HashMap<>();
          final SQLiteDatabase sqLiteDatabase = store.getDatabase();

          // The begin, setTransactionSuccessful and endTransaction sequence commits only when the
          // query and its handler finish; an exception skips the success mark and the finally
          // block rolls back.
          sqLiteDatabase.beginTransaction();

          TrackGroupInfo trackGroupInfo;

          try {
            // The QueryHandler receives the fresh map and AdBridge and builds the TrackGroupInfo
            // returned from these dropped-event rows.
            trackGroupInfo = (TrackGroupInfo) EventStore.readCursor(
                sqLiteDatabase.rawQuery("SELECT log_source, reason, events_dropped_count FROM log_event_dropped", new String[0]),
                new QueryHandler(store, hashMap, 7, adBridge));

            sqLiteDatabase.setTransactionSuccessful();
          } finally {
            sqLiteDatabase.endTransaction();
          }
          return trackGroupInfo;
        }
      case 15:
        {
          final EventStore store = (EventStore) (DriverSession) target;
          // The cutoff is the current clock time minus the configured maximum age; with a time of
          // 10,000,000 and a maximum age of 7,000,000 the cutoff is 3,000,000.
          final long cutoff = ((Clock) store.clock).getTime() - store.config.maxAgeMs;

          // The Integer from the transaction is unboxed, then boxed again as this method's Object
          // result.
          return ((Integer) store.runInTransaction(new com.applovin.exoplayer2.a.h_2(store, cutoff, 2))).intValue();
        }
      default:
        {
          final PendingWorkRestorer restorer = (PendingWorkRestorer) target;
          final EventStore store = (EventStore) restorer.store;

          // Each EventContext the transaction returns is passed to the scheduler with 1 and false,
          // one call per context.
          for (EventContext eventContext : (Iterable<EventContext>) store.runInTransaction(new SelectorFunction(29))) {
            ((WorkScheduler) restorer.scheduler).schedule(eventContext, 1, false);
          }

          return null;
        }
    }
  }

  /**
   * Hands the captured value to the matching PlayerListener callback; the recipient must be a
   * PlayerListener for every kind.
   */
  @Override
  public final void invoke(final Object recipient) {
    int kind = c;
    Object target = d;
    switch (kind) {
      case 20:
        {
          final MediaInfo mediaInfo = (MediaInfo) target;
          final PlayerListener listener = (PlayerListener) recipient;
          final int stateFlags = PlayerCore.stateFlags;
          listener.onMediaInfoChanged(mediaInfo);
          return;
        }
      case 21:
        {
          final FrameSource frameSource = (FrameSource) target;
          final PlayerListener listener = (PlayerListener) recipient;
          final int stateFlags = PlayerCore.stateFlags;
          listener.onFrameSourceChanged(frameSource);
          return;
        }
      case 22:
        {
          final TrackParameters trackParameters = (TrackParameters) target;
          final PlayerListener listener = (PlayerListener) recipient;
          final int stateFlags = PlayerCore.stateFlags;
          listener.onTrackParametersChanged(trackParameters);
          return;
        }
      case 23:
        {
          final FormatHolder formatHolder = (FormatHolder) target;
          ((PlayerListener) recipient).onMediaInfoChanged(formatHolder.state.mediaInfo);
          return;
        }
      case 24:
        {
          final Metadata metadata = (Metadata) target;
          ((PlayerListener) recipient).onMetadata(metadata);
          return;
        }
      case 25:
        {
          final PlaybackInfo playbackInfo = (PlaybackInfo) target;
          ((PlayerListener) recipient).onPlaybackInfoChanged(playbackInfo);
          return;
        }
      case 26:
        {
          final TextCues textCues = (TextCues) target;
          ((PlayerListener) recipient).onCues(textCues);
          return;
        }
      default:
        {
          final TrackBounds trackBounds = (TrackBounds) target;
          ((PlayerListener) recipient).onTrackBoundsChanged(trackBounds);
          return;
        }
    }
  }

  @Override
  public final void onActivityResult(final Object result) {
    // Passes the result straight on to the captured Kotlin function.
    final Function1 callback = (Function1) d;
    final ActivityResult activityResult = (ActivityResult) result;

    int h = s_2.h;

    callback.invoke(activityResult);
  }

  /**
   * Every kind reports revenue through AdClickRouter.trackRevenue and differs only in where the
   * Context comes from and the final argument: 2 for kinds 2 and 3, 5 for the rest.
   */
  @Override
  public final void onAdRevenuePaid(final MaxAd maxAd2) {
    int kind = c;
    Object target = d;
    switch (kind) {
      case 2:
        final MaxAd maxAd = maxAd2;
        final Context context = (Context) target;

        AdClickRouter.trackRevenue(context, maxAd, 2);
        break;
      case 3:
        // The Context comes from the captured mediation manager rather than being captured
        // directly.
        final Context context2 = ((MediationManager) target).context;
        final MaxAd maxAd3 = maxAd2;

        AdClickRouter.trackRevenue(context2, maxAd3, 2);
        break;
      default:
        final MaxAd maxAd4 = maxAd2;
        final Context context3 = ((AppOpenMax) target).context;

        AdClickRouter.trackRevenue(context3, maxAd4, 5);
        break;

    }
  }

  @Override
  public final void onSdkInitialized(final AppLovinSdkConfiguration appLovinSdkConfiguration) {
    // Any successful AppLovin initialization logs once and then notifies the captured object; the
    // configuration is not read.
    final ImageUtils imageUtils = (ImageUtils) d;

    Log.d("AppLovin", "init: applovin success");

    imageUtils.onAdLoaded();

  }

  /**
   * Kind 6 delegates to the captured object; any other kind turns microseconds into a sample
   * index.
   */
  @Override
  public final long timeUsToTargetTime(long n) {
    int kind = c;
    Object target = d;
    switch (kind) {
      case 6:
        return ((com.applovin.exoplayer2.e.p_2) target).a(n);
      default:
        final StreamInfo streamInfo = (StreamInfo) target;

        // Multiplying before dividing keeps precision: 500,000 µs at 44,100 Hz gives 22,050, which
        // is then limited by clamp to between 0 and totalSamples - 1.
        return PacketHeader.clamp(n * streamInfo.sampleRate / 1000000L, 0L, streamInfo.totalSamples - 1L);
    }
  }

  @Override
  public final void onCancel() {
    // Cancelling only passes the captured operation to OperationAccess.cancel.
    Object operation = d;
    OperationAccess.cancel(operation);
  }

  /**
   * Re-commits the content through a new input connection on the captured view and returns whether
   * that commit succeeded.
   */
  @Override
  public final boolean onCommitContent(final InputContentInfoCompat inputContentInfoCompat, final int n, final Bundle bundle) {
    View view = (View) d;

    EditorInfo editorInfo = new EditorInfo();
    EditorInfoCompat.setContentMimeTypes(editorInfo, new String[] {"*/*"});
    // The false flag makes the BaseInputConnection a non-full editor for the captured view.
    boolean committed = InputConnectionCompat.commitContent(InputConnectionCompat.createWrapper(view, new BaseInputConnection(view, false), editorInfo), editorInfo, inputContentInfoCompat, n, bundle);

    return committed;
  }

  @Override
  public final void onDefaultDisplayChanged(Display display) {
    m_2 m2 = (m_2) d;
    // Forwards the new display together with the captured m_2 to its static handler.
    m_2.a(m2, display);
  }

  @Override
  public final void releaseOutputBuffer(final i_2 outputBuffer) {
    int n = c;
    Object target = d;
    switch (n) {
      case 7:
        // Kind 7 releases through a static method of c_2; any other kind calls the captured d_2
        // directly. Both treat the buffer as k_2.
        c_2.a((c_2) target, (com.applovin.exoplayer2.i.k_2) outputBuffer);

        return;
      default:
        ((com.applovin.exoplayer2.i.d_2) target).a((com.applovin.exoplayer2.i.k_2) outputBuffer);

        return;
    }
  }

  // Rethrows any throwable, including checked ones, without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // T is inferred as RuntimeException at the call, so checked throwables pass through without a
    // throws clause.
    throw (T) thrown;
  }
}
