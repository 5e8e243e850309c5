/*
 * Bundles many small jobs into one Runnable: each instance carries a taskId chosen by its
 * constructor plus two untyped slots, payload and extra, whose types depend on that id, and run()
 * switches on the id to cast them back and do one job. The jobs include native ad media size
 * checks, priority and StrictMode wrappers around other runnables, WebView teardown and URL
 * loading, handling of ad metadata and play responses, event and record storage, and view
 * visibility tracking. Callers must pair the id with matching objects, because a mismatch only
 * surfaces as a ClassCastException when run() executes. Any id without its own case, including
 * values above 28, runs the user-agent lookup in the default branch.
 */
package app.ads;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Process;
import android.os.StrictMode;
import android.util.AndroidRuntimeException;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.core.util.Consumer;

import com.google.android.gms.ads.AdError;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.vungle.warren.Vungle;
import com.vungle.warren.c1_2;
import com.vungle.warren.d2_2;
import com.vungle.warren.g0_2;
import com.vungle.warren.i0_2;
import com.vungle.warren.j2_2;
import com.vungle.warren.k0_2;
import com.vungle.warren.k1_2;
import com.vungle.warren.n1_2;
import com.vungle.warren.r0_2;
import com.vungle.warren.w0_2;
import com.vungle.warren.z0_2;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import network.ApiResponse;

import app.cache.job.CacheJob;
import ad.callbacks.ObjectHolder;
import contract.PresenterHandle;
import errors.ThrowableMode;
import mediation.AdapterInitializer;
import mediation.InitializerListener;
import playback.PlayRequest;
import presenter.NativeAdPresenter;
import presenter.WebAdPresenter;
import app.state.SharedState;
import storage.AdDataStore;
import storage.PersistTask;
import storage.ResultCallback;
import storage.StorageCallback;
import storage.StorageException;
import threads.BackgroundThreadFactory;
import app.ui2.PlayerViewHolder;
import useragent.UserAgentLoader;
import webcontainer.WebContainer;
import webframe.WebFrame;
import webhost.WebHost;
import webpanel.WebPanel;
import widget.TrackedView;
import workers.LowPriorityThreadFactory;
import ph.talrolor.photoslideshowwithmusic.R;
import ph.talrolor.photoslideshowwithmusic.act.ThemePlayerViewActivity;

/**
 * All three fields are final, so a given instance repeats the same job with the same objects each
 * time it is run or reposted.
 */
public final class MultiTaskRunnable2 implements Runnable {

    /**
     * Primary argument of the job: usually the owning manager, factory, loader, store or
     * presenter, but the URL for id 8.
     */
    public final Object payload;
    /**
     * Secondary argument: usually the thing acted on, such as the wrapped Runnable, a WebView, a
     * response, an error or, for id 28, a reusable scratch list.
     */
    public final Object extra;
    /**
     * Selects the case in run(); the specialised constructors fix it (6, 7, 8, 9, 10, 20, 28),
     * while the general constructor takes whatever the caller passes.
     */
    public final int taskId;

    /**
     * Reads host.webView now, so id 7 later destroys the WebView present at construction even if
     * the host's field changes afterwards.
     */
    public MultiTaskRunnable2(WebHost host) {
        this.taskId = 7;
        this.payload = host;
        this.extra = host.webView;
    }

    /**
     * Nothing here checks that payload and extra have the types the chosen id will cast them to.
     */
    public MultiTaskRunnable2(Object payload, Object extra, int taskId) {
        this.payload = payload;
        this.extra = extra;
        this.taskId = taskId;
    }

    @Override
    public final void run() {
        switch (taskId) {
            // Id 0 shows a toast when the native ad's media view is under 120dp in either
            // dimension; it does nothing when the manager has no context or SharedState.enabled is
            // off.
            case 0: {
                AdManager ad = (AdManager) payload;
                if (ad.appContext != null && SharedState.enabled) {
                    com.google.android.gms.ads.nativead.NativeAdView adView = (com.google.android.gms.ads.nativead.NativeAdView) extra;
                    // Converts 120dp to pixels for the current screen: at a density of 2.0 this
                    // gives 240.0, so a 300x200 media view fails because its height is below 240.
                    float sizeMin = android.util.TypedValue.applyDimension(
                            android.util.TypedValue.COMPLEX_UNIT_DIP,
                            120.0f,
                            ad.appContext.getResources().getDisplayMetrics()
                    );
                    android.util.Log.e("AperoAdmob", "Native sizeMin: " + sizeMin);
                    android.util.Log.e("AperoAdmob", "Native w/h media : " + adView.getMediaView().getWidth() + "/" + adView.getMediaView().getHeight());
                    if (adView.getMediaView().getWidth() < sizeMin || adView.getMediaView().getHeight() < sizeMin) {
                        android.widget.Toast.makeText(ad.appContext, "Size media native not valid", android.widget.Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            }

            // Id 1 lowers the calling thread to priority 10 (background) before running the
            // wrapped task; the new priority stays on that thread after the task returns.
            case 1: {
                Process.setThreadPriority(10);
                ((Runnable) extra).run();
                break;
            }

            // Id 2 runs the wrapped task on the current thread, optionally under a strict network
            // policy, and handles any throwable according to the factory's ThrowableMode.
            case 2: {
                BackgroundThreadFactory factory = (BackgroundThreadFactory) payload;
                // With detectNetwork and penaltyDeath, any network access from this thread kills
                // the process, so tasks run with strictNetwork set must stay off the network.
                if (factory.strictNetwork) {
                    StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().detectNetwork().penaltyDeath()
                            .build());
                }
                try {
                    ((Runnable) extra).run();
                } catch (Throwable t) {
                    // mode 10 swallows the throwable, 11 logs it, any other mode rethrows it
                    switch (((ThrowableMode) factory.throwableMode).mode) {
                        case 10:
                            break;
                        case 11:
                            // Level 6 is Log.ERROR, so the throwable is logged only when the
                            // "GlideExecutor" tag allows error logging.
                            if (Log.isLoggable("GlideExecutor", 6)) {
                                Log.e("GlideExecutor", "Request threw uncaught throwable", t);
                            }
                            break;
                        default:
                            // The original throwable is kept as the cause, so Errors and checked
                            // exceptions alike leave as an unchecked RuntimeException.
                            throw new RuntimeException("Request threw uncaught throwable", t);
                    }
                }
                break;
            }

            // Id 3 tries to move the thread to background priority and runs the task regardless;
            // any failure in the priority step is ignored.
            case 3: {
                try {
                    ((LowPriorityThreadFactory) payload).getClass();
                    Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
                } catch (Throwable ignored) {
                }
                ((Runnable) extra).run();
                break;
            }

            // Id 4: if the job has a pending holder, its activity shows the load-failed text, the
            // progress bar goes back to 0 and the activity's failure cleanup runs; releasePending
            // runs with or without a holder.
            case 4: {
                CacheJob job = (CacheJob) payload;
                PlayerViewHolder holder = job.pendingRetry;
                if (holder != null) {
                    ThemePlayerViewActivity activity = holder.activity;
                    activity.loadingMessage.setText(activity.getString(R.string.theme_load_failed));
                    activity.progress.setProgress(0);
                    activity.cleanupOnFailure();
                }
                CacheJob.releasePending(job);
                break;
            }

            // Id 5 gives the initialization error to each registered listener, then clears the
            // list so a later run cannot notify the same listeners again.
            case 5: {
                AdapterInitializer tracker = (AdapterInitializer) payload;
                AdError error = (AdError) extra;

                for (InitializerListener cb : (ArrayList<InitializerListener>) tracker.listeners) {
                    cb.onInitializeError(error);
                }
                tracker.listeners.clear();
                break;
            }

            // Ids 6, 7, 9 and 10 all destroy the WebView their constructor captured; that WebView
            // must not be used afterwards.
            case 6:
            case 7:
            case 9:
            case 10: {
                ((WebView) extra).destroy();
                break;
            }

            // Id 8 loads the URL held in payload into the WebView held in extra.
            case 8: {
                ((WebView) extra).loadUrl((String) payload);
                break;
            }

            // Id 11 turns a request failure into an error object and reports it through the ad
            // loader together with op.c.a.
            case 11: {
                com.vungle.warren.h_2 op = (com.vungle.warren.h_2) payload;
                com.vungle.warren.l_2 adLoader = op.e;
                Throwable error = (Throwable) extra;

                final com.vungle.warren.error.a_2 reason;
                // UnknownHostException is a subclass of IOException, so it has to be tested first
                // or it would take the IOException branch and get code 20 instead of 11; any other
                // throwable also gets 11.
                if (error instanceof java.net.UnknownHostException) {
                    reason = new com.vungle.warren.error.a_2(11);
                } else if (error instanceof java.io.IOException) {
                    reason = new com.vungle.warren.error.a_2(20);
                } else {
                    reason = new com.vungle.warren.error.a_2(11);
                }
                adLoader.r(reason, op.c.a, null);
                break;
            }

            // Id 12 handles the metadata response for an ad request: it looks up the stored
            // placement, checks the status, extracts the first ad and passes it to adLoader.i,
            // reporting an error code through adLoader.r wherever it stops early.
            case 12: {
                com.vungle.warren.h_2 op = (com.vungle.warren.h_2) payload;
                com.vungle.warren.l_2 adLoader = op.e;

                com.vungle.warren.k_2 request = op.c;
                ApiResponse response = (ApiResponse) extra;

                // get() blocks until the store answers; a missing placement ends the job with code
                // 2.
                com.vungle.warren.model.l_2 placement = (com.vungle.warren.model.l_2) adLoader.f.load(
                        com.vungle.warren.model.l_2.class, request.a.d).get();

                if (placement == null) {
                    String msg = "Placement metadata not found for requested advertisement. request = " + request.a;
                    Log.e("com.vungle.warren.l", "Placement metadata not found for requested advertisement.");
                    j2_2.d("AdLoader#fetchAdMetadata; loadAd sequence", msg);
                    adLoader.r(new com.vungle.warren.error.a_2(2), request.a, null);
                    break;
                }

                // On a failed status, a positive delay from d2_2.f together with either placement
                // check schedules a retry through n and reports code 14; anything else is reported
                // as a final failure.
                if (!response.isSuccessful()) {
                    long delayForRetry = d2_2.f(response);
                    if (delayForRetry > 0 && (placement.b() || placement.c())) {
                        op.e.n(placement, request.b, delayForRetry, false);

                        String msg = "Response was not successful, retrying; request = " + request.a;
                        j2_2.d("AdLoader#fetchAdMetadata; loadAd sequence", msg);
                        adLoader.r(new com.vungle.warren.error.a_2(14),
                                request.a, null);
                    } else {
                        String msg = String.format(
                                "Response was not successful, not retrying;request = %1$s; responseCode = %2$s",
                                request.a,
                                response.code());

                        Log.e("com.vungle.warren.l", "Failed to retrieve advertisement information");
                        j2_2.d("AdLoader#fetchAdMetadata; loadAd sequence", msg);

                        int code = response.code();
                        // Status 408 or any 5xx counts as an HTTP error and gets code 22, while
                        // every other failing status gets 21; for example 503 gives 22 and 404
                        // gives 21.
                        boolean isHttpError = code == HttpURLConnection.HTTP_CLIENT_TIMEOUT
                                || (code >= HttpURLConnection.HTTP_INTERNAL_ERROR && code < 600);
                        adLoader.r(isHttpError
                                ? new com.vungle.warren.error.a_2(22)
                                : new com.vungle.warren.error.a_2(21), request.a, null);
                    }

                    break;
                }

                JsonObject responseBody = (JsonObject) response.body;
                String msg = "Ads Response: " + responseBody;
                Log.d("com.vungle.warren.l", msg);

                // A null body, a body without "ads", or an "ads" value of JSON null all end with
                // code 1.
                if (responseBody == null
                        || !responseBody.has("ads")
                        || responseBody.get("ads").isJsonNull()) {
                    String message =
                            String.format("Response has no ads; placement = %1$s;op.request = %2$s; response = %3$s", placement,
                                    request.a, responseBody);
                    j2_2.d("AdLoader#fetchAdMetadata; loadAd sequence",
                            message);
                    adLoader.r(new com.vungle.warren.error.a_2(1), request.a, null);
                    break;
                }

                JsonArray adArray = responseBody.getAsJsonArray("ads");
                // An empty ads array also ends with code 1 even though the status was successful.
                if (adArray == null || adArray.size() == 0) {
                    String message = "Response was successful, but no ads; request = " + request.a;
                    j2_2.d("AdLoader#fetchAdMetadata; loadAd sequence", message);
                    adLoader.r(new com.vungle.warren.error.a_2(1), request.a, null);
                    break;
                }

                // only the first ad of the response is used
                JsonObject ad = adArray.get(0).getAsJsonObject();
                JsonObject adExtension = ad.get("ad_markup").getAsJsonObject();

                try {
                    adLoader.i(request, op.d,
                            new com.vungle.warren.model.c(ad), placement, adExtension);
                } catch (IllegalArgumentException e) {
                    // When adLoader.i rejects the ad with IllegalArgumentException, a "sleep"
                    // value in the markup is read as seconds: a sleep of 30 becomes 30000 ms, the
                    // current time plus that is written into the placement before it is saved, and
                    // a retry is scheduled with the same delay.
                    if (adExtension.has("sleep")) {
                        long delay = adExtension.get("sleep").getAsLong()
                                * 1000;
                        long donotPlayUntil = System.currentTimeMillis() + delay;
                        placement.d = donotPlayUntil;
                        try {
                            String message = String.format(
                                    "badAd - snoozed placement %1$s; request = %2$s",
                                    placement, request.a);
                            j2_2.h("AdLoader#fetchAdMetadata; loadAd sequence", message);

                            adLoader.f.save(placement);
                        } catch (StorageException ex) {
                            String message = "badAd - can't save snoozed placement %1$s; request = %2$s";
                            j2_2.d("AdLoader#fetchAdMetadata; loadAd sequence", String.format(message, placement,
                                    request.a));

                            adLoader.r(new com.vungle.warren.error.a_2(26), request.a, null);
                            return;
                        }

                        adLoader.n(placement, request.b, delay, false);
                    }

                    // With or without a sleep value, a rejected ad always ends with code 1.
                    String message = "badAd; can't proceed %1$s; request = %2$s";
                    j2_2.d("AdLoader#fetchAdMetadata; loadAd sequence",
                            String.format(message,
                                    placement, request.a));

                    adLoader.r(new com.vungle.warren.error.a_2(1),
                            request.a, null);
                }
                break;
            }

            // Ids 13 to 16 only forward the value in extra to a callback reachable from the
            // payload.
            case 13: {
                ((g0_2) payload).a.a((com.vungle.warren.error.a_2) extra);
                break;
            }

            case 14: {
                ((g0_2) payload).a.b((String) extra);
                break;
            }

            case 15: {
                i0_2 bin = (i0_2) payload;
                String msg = (String) extra;

                bin.c.onAdLoad(msg);
                break;
            }

            case 16: {
                ((k0_2) payload).e.a((com.vungle.warren.model.c) extra);
                break;
            }

            // Id 17 sets the bitmap from extra on the image view held by the payload; as a view
            // update it must run on the UI thread.
            case 17: {
                ((ImageView) ((com.vungle.warren.f_2) payload).e).setImageBitmap((Bitmap) extra);
                break;
            }

            case 18: {
                // Id 18 passes the Boolean from extra, under the key "is_coppa", to i_2.k together
                // with task.a.
                c1_2 task = (c1_2) payload;
                com.vungle.warren.utility.i_2.k(task.a,
                        "is_coppa", (Boolean) extra);
                break;
            }

            // Id 19 saves one event and counts it; once the count in task.k reaches task.j, every
            // stored event is loaded and passed to k1_2.a in one batch.
            case 19: {
                k1_2 task = (k1_2) payload;
                com.vungle.warren.model.p_2 event = (com.vungle.warren.model.p_2) extra;
                try {
                    // Without a store or an event it returns early, so nothing is saved or
                    // counted.
                    if (task.m == null || event == null) {
                        return;
                    }
                    task.m.save(event);
                    task.k.incrementAndGet();
                    Log.d("k1", "Session Count: " + task.k + " " + event.a);
                    // This case never lowers the count, so each event saved at or past the
                    // threshold triggers another full batch.
                    if (task.k.get() >= task.j) {
                        k1_2.a(task, (List) task.m.loadAll(com.vungle.warren.model.p_2.class).get());
                        Log.d("k1", "SendData " + task.k);
                    }
                } catch (StorageException ignored) {
                    j2_2.d("k1",
                            "Could not save event to DB");
                }
                break;
            }

            // Id 20 reports a play error with code 39 for the id held in extra.
            case 20: {
                String id = ((String) extra);
                w0_2 listener = (w0_2) payload;
                Vungle.onPlayError(id, listener, new com.vungle.warren.error.a_2(39));
                break;
            }

            // Id 21 handles a play response: a successful body with an "ad" object becomes a
            // replacement ad; streaming requests play that replacement, while other requests play
            // the advertisement the request already holds.
            case 21: {
                ApiResponse response = (ApiResponse) extra;

                PlayRequest op = (PlayRequest) payload;
                com.vungle.warren.model.c ad = null;
                if (response.isSuccessful()) {
                    JsonObject adResponse = (JsonObject) response.body;
                    if (adResponse != null && adResponse.has("ad")) {
                        // Parse failures are logged and leave the decision to the checks below
                        // instead of escaping run().
                        try {
                            JsonObject temp = adResponse.getAsJsonObject("ad");
                            ad = new com.vungle.warren.model.c(temp);
                            ad.a(((n1_2) op.playContext).h);
                            ((n1_2) op.playContext).g.z(ad,
                                    ((n1_2) op.playContext).d, 0);
                        } catch (IllegalArgumentException e) {
                            j2_2.c("Vungle#playAd", "streaming ads IllegalArgumentException");
                            Log.v(Vungle.TAG,
                                    "Will Play Ad did not respond with a replacement. Move on.");
                        } catch (Exception e) {
                            j2_2.d("Vungle#playAd", "streaming ads Exception :" + e.getLocalizedMessage());
                            Log.e(Vungle.TAG, "Error using will_play_ad!", e);
                        }
                    }
                }
                // A streaming request with no replacement ad fails with code 1, which also covers
                // an unsuccessful status or a body without "ad".
                if (op.streaming) {
                    if (ad == null) {
                        Vungle.onPlayError(((n1_2) op.playContext).d,
                                ((n1_2) op.playContext).f,
                                new com.vungle.warren.error.a_2(1));
                    } else {
                        Vungle.renderAd((com.vungle.warren.m_2) op.adConfig,
                                ((n1_2) op.playContext).f,
                                (com.vungle.warren.model.l_2) op.placement, ad);
                    }
                } else {
                    // Non-streaming requests ignore any ad from the response and render
                    // op.advertisement.
                    Vungle.renderAd((com.vungle.warren.m_2) op.adConfig,
                            ((n1_2) op.playContext).f,
                            (com.vungle.warren.model.l_2) op.placement, (com.vungle.warren.model.c) op.advertisement);
                }
                break;
            }

            // Id 22 deletes every stored ad record, using the store carried in extra.
            case 22: {
                List<com.vungle.warren.model.c> expiredAdList =
                        (List<com.vungle.warren.model.c>) ((AdDataStore) extra).loadAll(
                                com.vungle.warren.model.c.class).get();
                if(expiredAdList != null) {
                    for(com.vungle.warren.model.c expiredAd : expiredAdList) {
                        // Each delete is tried on its own, so one storage failure does not stop
                        // the rest.
                        try {
                            ((AdDataStore) extra).delete(expiredAd.f());
                        } catch(StorageException ignored) {

                        }
                    }
                }
                break;
            }

            // Id 23 hands task.target and the Serializable in extra to l_2.f.
            case 23: {
                PersistTask task = (PersistTask) payload;
                Serializable object = (Serializable) extra;

                com.vungle.warren.utility.l_2.f(task.target, object);
                break;
            }

            // Id 24 delivers extra as the result to the task's ResultCallback.
            case 24: {
                com.vungle.warren.downloader.g_2 task = (com.vungle.warren.downloader.g_2) payload;

                ((ResultCallback) task.d).onResult(extra);

                break;
            }

            // Id 25 builds an error with code 39 and, only when a query callback was given, posts
            // a TaskRunnable with id 13 carrying it to the store's executor.
            case 25: {
                AdDataStore store = (AdDataStore) payload;
                StorageCallback query = (StorageCallback) extra;
                com.vungle.warren.error.a_2 error = new com.vungle.warren.error.a_2(39);

                if (query != null) {
                    TaskRunnable task = new TaskRunnable(store, query, 13, error);
                    store.executor.execute(task);
                }
                break;
            }

            // Id 26 wraps the message from extra in an error object and reports it to the
            // presenter.
            case 26: {
                String message = (String) extra;
                com.vungle.warren.error.a_2 error = new com.vungle.warren.error.a_2(message);
                WebAdPresenter listener = ((WebAdPresenter) payload);

                listener.reportError(error);
                break;
            }

            // Id 27 stops tracking one view: it cancels any still-pending post of this runnable on
            // the tracker's handler, then removes the view's entry from map g and that entry's
            // value from f.
            case 27: {
                com.vungle.warren.utility.e_2 tracker = (com.vungle.warren.utility.e_2) payload;
                tracker.h.removeCallbacks(this);
                WeakReference<TrackedView> refToRemove = (WeakReference<TrackedView>) extra;
                TrackedView key = refToRemove.get();
                // If the view has already been collected, the weak reference is empty and nothing
                // is removed.
                if (key != null) {
                    com.vungle.warren.utility.d_2 view = (com.vungle.warren.utility.d_2) tracker.g.remove(key);
                    if (view != null) {
                        tracker.f.remove(view);
                    }
                }
                break;
            }

            // Id 28 is one visibility pass: each tracked view that meets its minimum visible
            // percentage gets one impression and is dropped from tracking.
            case 28: {
                com.vungle.warren.utility.p_2 vc = (com.vungle.warren.utility.p_2) payload;
                vc.g = false;
                Map<View, com.vungle.warren.utility.o_2> topVisibleViews =
                        vc.d;

                for (Map.Entry<View, com.vungle.warren.utility.o_2> item : topVisibleViews.entrySet()) {
                    View key = item.getKey();
                    int minVisibileRatio = item.getValue().a;
                    // A view qualifies only if it exists, is VISIBLE and is still attached to a
                    // parent; getGlobalVisibleRect then fills the shared rect, and a false result
                    // means no part of it is visible.
                    boolean isVisible = key != null
                            && key.getVisibility() == View.VISIBLE
                            && key.getParent() != null;
                    if (isVisible) {
                        Rect rect = vc.a;
                        if (key.getGlobalVisibleRect(rect)) {
                            // Areas are longs so large views cannot overflow int, and a zero area
                            // always fails; a 200x100 view showing 200x50 with a minimum of 50
                            // gives 10,000*100 = 1,000,000 against 50*20,000 = 1,000,000 and
                            // passes, while 200x49 fails.
                            long viewArea = (long) key.getHeight() * key.getWidth();
                            long visibleArea = (long) rect.height() * rect.width();
                            isVisible = viewArea > 0 && visibleArea * 100 >= minVisibileRatio * viewArea;
                        } else {
                            isVisible = false;
                        }
                    }
                    // Matches go into the list in extra instead of being removed here, because
                    // removing from the map while iterating its entrySet would throw
                    // ConcurrentModificationException.
                    if (isVisible) {
                        ((ArrayList<View>) extra).add(key);
                    }
                }

                // Each collected view is reported once and then removed, so a later pass cannot
                // fire a second impression for it.
                for (View view : (ArrayList<View>) extra) {
                    com.vungle.warren.utility.o_2 item = topVisibleViews.get(view);
                    if (item != null) {
                        com.vungle.warren.f_2 callback = item.b;
                        if (callback != null) {
                            r0_2 nativeAd = (r0_2) callback.e;
                            Log.d("r0", "onImpression() " + nativeAd.hashCode());
                            PresenterHandle presenter = nativeAd.e;
                            if (presenter == null) {
                                // no presenter yet: remember the impression for later
                                nativeAd.j.set(true);
                            } else {
                                ((NativeAdPresenter) presenter).updateVisibility(100.0F, 1);
                            }
                        }
                    }
                    topVisibleViews.remove(view);
                }

                ((ArrayList<View>) extra).clear();
                break;
            }

            // Reads the platform default user agent, passes it to the callback and saves it as a
            // "userAgent" record.
            default: {
                UserAgentLoader loader = (UserAgentLoader) payload;
                ObjectHolder holder = new ObjectHolder(loader.context, loader.store);
                Consumer<String> callback = (Consumer<String>) extra;

                try {
                    String ua = WebSettings.getDefaultUserAgent((Context) holder.first);
                    callback.accept(ua);

                    com.vungle.warren.model.i_2 cookie = new com.vungle.warren.model.i_2("userAgent");
                    cookie.d(ua, "userAgent");
                    ((AdDataStore) holder.third).save(cookie);
                } catch (Exception e) {
                    // Storage errors and AndroidRuntimeException get their own log lines; every
                    // failure ends with the callback receiving null.
                    if (e instanceof StorageException) {
                        j2_2.d((String) holder.second, "Ran into database issue");
                    }

                    if (e instanceof AndroidRuntimeException) {
                        j2_2.d((String) holder.second, "WebView could be missing here");
                    }
                    callback.accept(null);
                }

                break;
            }
        }
    }

    /**
     * The URL goes into payload and the WebView into extra, the reverse of the WebView-holding
     * constructors below.
     */
    public MultiTaskRunnable2(WebView view, String url) {
        this.taskId = 8;
        this.extra = view;
        this.payload = url;
    }

    /**
     * Id 9 captures the container's WebView now, so that instance is the one destroyed later.
     */
    public MultiTaskRunnable2(WebContainer container) {
        this.taskId = 9;
        this.payload = container;
        this.extra = container.webView;
    }

    /**
     * Id 6 captures the frame's WebView now, so that instance is the one destroyed later.
     */
    public MultiTaskRunnable2(WebFrame frame) {
        this.taskId = 6;
        this.payload = frame;
        this.extra = frame.webView;
    }

    /**
     * Id 10 captures the panel's WebView now, so that instance is the one destroyed later.
     */
    public MultiTaskRunnable2(WebPanel panel) {
        this.taskId = 10;
        this.payload = panel;
        this.extra = panel.webView;
    }

    /**
     * Id 28 gets its own empty list, reused on every run as scratch space for the views found
     * visible.
     */
    public MultiTaskRunnable2(com.vungle.warren.utility.p_2 checker) {
        this.taskId = 28;
        this.payload = checker;
        this.extra = new ArrayList<>();
    }

    /**
     * The id goes into extra and the listener into payload.
     */
    public MultiTaskRunnable2(String id, z0_2 listener) {
        this.taskId = 20;
        this.extra = id;
        this.payload = listener;
    }
}
