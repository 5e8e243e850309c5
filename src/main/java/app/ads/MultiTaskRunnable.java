/*
 * Carries three captured objects into a later run call, then casts them to the types that the
 * integer mode expects and forwards them. Mode 0 is the splash-ad fallback and mode 1 the app-open
 * handoff. Modes 2 to 8 go to static helpers in com.applovin, the Bigo adapter and
 * com.appsflyer.internal, and modes 9 and 10 deliver login results. Modes 11 to 17 feed playback
 * analytics and media event listeners, 18 and 19 call task and remote-config helpers, and 20 and
 * every other value deliver an HTTP callback. The arguments are typed Object, so a mismatch
 * between the mode and its arguments shows up only inside run, as a ClassCastException.
 */
package app.ads;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.util.Pair;

import androidx.appcompat.app.AppCompatActivity;

import com.applovin.mediation.adapter.listeners.MaxInterstitialAdapterListener;
import com.applovin.mediation.adapter.listeners.MaxRewardedAdapterListener;
import com.applovin.mediation.adapters.BigoAdsMediationAdapter;
import com.appsflyer.internal.AFa1aSDK;
import com.facebook.FacebookRequestError;
import com.facebook.login.CustomTabLoginMethodHandler;
import com.facebook.login.LoginClient;
import com.facebook.login.NativeAppLoginMethodHandler;
import com.google.android.gms.common.util.BiConsumer;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.common.collect.ImmutableList;
import com.google.firebase.crashlytics.internal.common.Utils;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigGetParameterHandler;

import java.io.IOException;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import ad.callbacks.SplashFallbackCallback;

import analytics.AnalyticsSink;
import analytics.PlaybackAnalytics;
import analytics.TrackBinding;
import analytics.WindowPeriodRef;

import app.imageutil.ImageUtils;

import decoder.DecoderEvaluation;

import app.media.metadata.MultiRoleHolder;

import http.AsyncCallTask;
import http.HttpCall;

import adevents.AdEventListener;

import player.ExoPlayerState;
import player.Format;
import player.FormatChangedEvent;
import player.FormatHolder;
import player.PeriodQueue;
import player.Player;
import player.PlayerCore;
import player.TimelinePeriod;

import render.VideoEventListener;
import render.VideoEventRelay;

import session.ListenerSource;
import session.SessionEventArgs;

import source.MediaLoadData;
import source.MediaPeriodId;
import source.MediaSourceEventListener;

import tracking.PeriodQueueTracker;

import retrofit2.Callback;
import retrofit2.Response;

/* Runs one of several deferred tasks, chosen by mode, on three captured arguments. */
public final class MultiTaskRunnable implements Runnable {
    public final int mode;
    /**
     * Each case casts these three in the stored order, and their types depend entirely on mode.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * The mode is the third parameter and the third object is the fourth, so new
     * MultiTaskRunnable(a, b, 5, c) stores first=a, second=b, third=c and takes case 5.
     */
    public MultiTaskRunnable(Object obj, Object obj2, int i, Object obj3) {
        this.mode = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        // The mode handed to PriorityAdCallback when the medium interstitial is shown.
        int one = 1;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (mode) {
            case 0: {
                AdManager adHolder = (AdManager) first;
                AppCompatActivity activity = (AppCompatActivity) second;
                AdEventListener listener = (AdEventListener) third;
                // Case 0 does nothing while a splash ad is already showing, so the fallback cannot
                // start a second show on top of it.
                if (!adHolder.splashShowing) {
                    Log.i("AperoAdmob", "onCheckShowSplashPriority3WhenFail: ");
                    // The fallback runs only when no medium ad is showing and at least one splash
                    // interstitial is loaded. Otherwise listener.proceed() moves the flow on
                    // without an ad.
                    if (!adHolder.mediumShowing && (adHolder.splashInterstitial != null || adHolder.splashMediumInterstitial != null)) {
                        // The listener is wrapped once with mode 3, and the same wrapper is passed
                        // to whichever show path is taken.
                        SplashFallbackCallback fallback = new SplashFallbackCallback(adHolder, listener, 3);
                        adHolder.resumed = false;
                        // The medium interstitial takes priority, and the high-floor one is used
                        // only when the medium one is null.
                        if (adHolder.splashMediumInterstitial != null) {
                            adHolder.showSplashMedium(activity, new PriorityAdCallback(adHolder, fallback, activity, one));
                        } else if (adHolder.splashInterstitial != null) {
                            adHolder.showSplash(activity, new AdLoadListener(adHolder, fallback, 0));
                        } else {
                            fallback.proceed();
                        }
                        Log.i("AperoAdmob", "show ad splash when show fail in background");
                        return;
                    }
                    listener.proceed();
                    return;
                }
                return;
            }
            case 1: {
                AppOpenLoadCallback2 loadCallback = (AppOpenLoadCallback2) first;
                Context context = (Context) second;
                ImageUtils imageUtils = (ImageUtils) third;
                // The context and the ImageUtils callback are passed unchanged to the manager's g
                // method.
                loadCallback.appOpenManager.g(context, imageUtils);
                return;
            }
            // Cases 2 to 8 cast the three objects and pass them, in stored order, to one static
            // method each. A wrongly typed argument throws ClassCastException before that method
            // is reached.
            case 2:
                com.applovin.exoplayer2.b.g_2.a_2.f((com.applovin.exoplayer2.b.g_2.a_2) first, (com.applovin.exoplayer2.v_2) second, (com.applovin.exoplayer2.c.h_2) third);
                return;
            case 3:
                com.applovin.exoplayer2.d.g_2.a_2.a((com.applovin.exoplayer2.d.g_2.a_2) first, (com.applovin.exoplayer2.d.g_2) second, (Exception) third);
                return;
            case 4:
                com.applovin.exoplayer2.h.q_2.a_2.c((com.applovin.exoplayer2.h.q_2.a_2) first, (com.applovin.exoplayer2.h.q_2) second, (com.applovin.exoplayer2.h.m_2) third);
                return;
            case 5:
                com.applovin.exoplayer2.m.n_2.a_2.c((com.applovin.exoplayer2.m.n_2.a_2) first, (com.applovin.exoplayer2.v_2) second, (com.applovin.exoplayer2.c.h_2) third);
                return;
            case 6:
                BigoAdsMediationAdapter.h((BigoAdsMediationAdapter) first, (String) second, (MaxInterstitialAdapterListener) third);
                return;
            case 7:
                BigoAdsMediationAdapter.c((BigoAdsMediationAdapter) first, (String) second, (MaxRewardedAdapterListener) third);
                return;
            case 8:
                AFa1aSDK.a((AFa1aSDK) first, (Context) second, (Intent) third);
                return;
            case 9: {
                CustomTabLoginMethodHandler handler = (CustomTabLoginMethodHandler) first;
                LoginClient.Request request = (LoginClient.Request) second;
                Bundle bundle = (Bundle) third;
                // handler.r receives either the bundle or the exception, never both. A successful
                // m call passes the bundle with a null exception, and an l_2 thrown by m passes a
                // null bundle with that exception.
                try {
                    handler.m(bundle, request);
                    handler.r(request, bundle, null);
                    return;
                } catch (com.facebook.l_2 exception) {
                    handler.r(request, null, exception);
                    return;
                }
            }
            case 10: {
                NativeAppLoginMethodHandler handler = (NativeAppLoginMethodHandler) first;
                LoginClient.Request request = (LoginClient.Request) second;
                Bundle bundle = (Bundle) third;
                try {
                    // On success, m and then s run with the same bundle and request.
                    handler.m(bundle, request);
                    handler.s(bundle, request);
                    return;
                } catch (com.facebook.t_2 serverError) {
                    FacebookRequestError requestError = serverError.d;
                    handler.r(request, requestError.f, requestError.c(), String.valueOf(requestError.d));
                    return;
                } catch (com.facebook.l_2 exception) {
                    handler.r(request, null, exception.getMessage(), null);
                    return;
                }
            }
            case 11: {
                PeriodQueue holder = (PeriodQueue) first;
                ImmutableList.Builder builder = (ImmutableList.Builder) second;
                MediaPeriodId mediaPeriodId = (MediaPeriodId) third;
                // These getClass calls, like the ones below, only dereference the object, so a
                // null holder, player or controller throws NullPointerException before any state
                // changes.
                holder.getClass();
                ImmutableList trackList = builder.build();
                PlaybackAnalytics analytics = (PlaybackAnalytics) holder.analyticsCollector;
                Player player = analytics.player;
                player.getClass();
                PeriodQueueTracker controller = analytics.queueTracker;
                controller.getClass();
                // periodQueue is replaced on every call, even when the built list is empty.
                controller.periodQueue = ImmutableList.copyOf(trackList);
                // Head and reading periods change only for a non-empty list. With an empty list
                // they keep their old values while periodQueue becomes empty. With [p0, p1],
                // headPeriod becomes p0 and readingPeriod becomes mediaPeriodId, which is
                // null-checked only on this path.
                if (!trackList.isEmpty()) {
                    controller.headPeriod = (MediaPeriodId) trackList.get(0);
                    mediaPeriodId.getClass();
                    controller.readingPeriod = mediaPeriodId;
                }
                // currentPeriod is computed only when it is unset, from the player, the new queue,
                // the head period and timelinePeriod. An existing value is kept.
                if (((MediaPeriodId) controller.currentPeriod) == null) {
                    controller.currentPeriod = PeriodQueueTracker.findCurrentPeriod(player, (ImmutableList) controller.periodQueue, (MediaPeriodId) controller.headPeriod, (TimelinePeriod) controller.timelinePeriod);
                }
                // Timelines are refreshed from the player's current timeline on every call,
                // whether or not the queue changed.
                controller.updateTimelines(player.getCurrentTimeline());
                return;
            }
            case 12: {
                MultiRoleHolder holder = (MultiRoleHolder) first;
                Pair pair = (Pair) second;
                MediaLoadData loadData = (MediaLoadData) third;
                AnalyticsSink analyticsListener = ((ExoPlayerState) holder.owner).analytics;
                // The pair holds the window index as an Integer and the MediaPeriodId. Unboxing a
                // null first element throws NullPointerException.
                int intValue = (Integer) pair.first;
                MediaPeriodId mediaPeriodId = (MediaPeriodId) pair.second;
                ((PlaybackAnalytics) analyticsListener).onMediaLoadData(intValue, mediaPeriodId, loadData);
                return;
            }
            case 13: {
                MultiRoleHolder holder = (MultiRoleHolder) first;
                Pair pair = (Pair) second;
                Exception exception = (Exception) third;
                AnalyticsSink analyticsListener = ((ExoPlayerState) holder.owner).analytics;
                // Same unpacking as case 12, but the exception goes to onSessionError instead of
                // load data going to onMediaLoadData.
                int intValue = (Integer) pair.first;
                MediaPeriodId mediaPeriodId = (MediaPeriodId) pair.second;
                ((PlaybackAnalytics) analyticsListener).onSessionError(intValue, mediaPeriodId, exception);
                return;
            }
            case 14: {
                MultiRoleHolder holder = (MultiRoleHolder) first;
                Format format = (Format) second;
                DecoderEvaluation callback = (DecoderEvaluation) third;
                FormatHolder formatHolder = (FormatHolder) holder.owner;
                formatHolder.getClass();
                // The PlayerCore is reached through holder.owner cast to FormatHolder, and the
                // event is sent for the current track binding with id 1009 and a
                // FormatChangedEvent built with 0.
                PlayerCore eventHolder = ((FormatHolder) holder.owner).playerCore;
                eventHolder.getClass();
                PlaybackAnalytics analytics = (PlaybackAnalytics) eventHolder.analyticsCollector;
                TrackBinding trackBinding = analytics.currentTrackBinding();
                analytics.sendEvent(trackBinding, 1009, new FormatChangedEvent(trackBinding, format, callback, 0));
                return;
            }
            case 15: {
                SessionEventArgs entry = (SessionEventArgs) first;
                ListenerSource listenerSource = (ListenerSource) second;
                Exception exception = (Exception) third;
                listenerSource.onSessionError(entry.windowIndex, entry.periodId, exception);
                return;
            }
            case 16: {
                WindowPeriodRef args = (WindowPeriodRef) first;
                MediaSourceEventListener listener = (MediaSourceEventListener) second;
                MediaLoadData loadData = (MediaLoadData) third;
                // Cases 15 and 16 replay a stored window index and period id to a listener, and
                // case 16 casts the stored periodId to MediaPeriodId.
                listener.onMediaLoadData(args.windowIndex, (MediaPeriodId) args.periodId, loadData);
                return;
            }
            case 17: {
                VideoEventRelay source = (VideoEventRelay) first;
                Format format = (Format) second;
                DecoderEvaluation callback = (DecoderEvaluation) third;
                // Same as case 14, except that the FormatHolder is source.listener, which must
                // implement both VideoEventListener and FormatHolder, and the event uses id 1017
                // and flag 1.
                VideoEventListener target = (VideoEventListener) source.listener;
                target.getClass();
                PlayerCore eventHolder = ((FormatHolder) target).playerCore;
                eventHolder.getClass();
                PlaybackAnalytics analytics = (PlaybackAnalytics) eventHolder.analyticsCollector;
                TrackBinding trackBinding = analytics.currentTrackBinding();
                analytics.sendEvent(trackBinding, 1017, new FormatChangedEvent(trackBinding, format, callback, 1));
                return;
            }
            case 18:
                // Cases 18 and 19 only cast their arguments and hand them to static helpers.
                Utils.e((Callable) first, (Executor) second, (TaskCompletionSource) third);
                return;
            case 19:
                ConfigGetParameterHandler.a((BiConsumer) first, (String) second, (ConfigContainer) third);
                return;
            case 20: {
                AsyncCallTask wrapper = (AsyncCallTask) first;
                Callback resultCallback = (Callback) second;
                Response response = (Response) third;
                HttpCall call = (HttpCall) wrapper.call;
                // Cancellation is checked when the runnable runs, not when the response arrived. A
                // call canceled in between reports onFailure with IOException("Canceled"), and the
                // response is never delivered.
                if (call.canceler.isCanceled()) {
                    resultCallback.onFailure(call, new IOException("Canceled"));
                    return;
                } else {
                    resultCallback.onResponse(call, response);
                    return;
                }
            }
            // Every mode outside 0 to 20, negative values included, lands here and treats third as
            // a Throwable to report through onFailure.
            default: {
                AsyncCallTask wrapper = (AsyncCallTask) first;
                Callback resultCallback = (Callback) second;
                Throwable throwable = (Throwable) third;
                resultCallback.onFailure((HttpCall) wrapper.call, throwable);
                return;
            }
        }
    }
}
