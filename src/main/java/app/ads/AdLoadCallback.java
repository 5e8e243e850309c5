/*
 * Receives ad events in one of two modes, and the constructor used fixes the mode. In mode 0 it
 * handles a splash interstitial load for an AdManager: it stores a loaded ad on the manager,
 * cancels the manager's timeout task on failure, and either shows the splash or reports
 * completion. Once the manager's timedOut flag is set, load results are dropped. In mode 1 it
 * forwards show, click and failure events to an AdEventListener and asks the holder's interstitial
 * to load again. Each handler returns early for the mode it does not serve.
 */
package app.ads;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.util.Calendar;

import ad.callbacks.AdController;
import ad.callbacks.SplashAdCallback;
import adevents.AdEventListener;
import app.ads2.AdBridge;
import app.ads2.InterstitialAdHolder;
import app.imageutil.ImageUtils;
import handlers.AdEventAdapter;

public final class AdLoadCallback
        extends ImageUtils {
    // 0: splash interstitial loading, 1: Max interstitial events
    public final int mode;
    /**
     * The AdManager in mode 0 or the AdController in mode 1; only mode 0 code reads it.
     */
    public final Object owner;
    /**
     * False in mode 0 and true in mode 1, where it makes click and show-failure events start a new
     * interstitial load.
     */
    public final boolean showOnLoad;
    /**
     * An Android Context in mode 0, cast to AppCompatActivity when the splash is shown, and an
     * AdEventAdapter in mode 1, cast to AdEventListener.
     */
    public final Object context;
    public final Object target;

    public AdLoadCallback(AdManager adManager, Context context, SplashAdCallback t) {
        super(1);
        mode = 0;
        owner = adManager;
        showOnLoad = false;
        this.context = context;
        target = t;
    }

    @Override
    public final void onAdShown() {
        // Only mode 1 leaves the switch and reaches the listener call; every other mode returns.
        switch (mode) {
            default:
                return;
            case 1:
        }
        ((AdEventListener) context).onAdShown();
    }

    @Override
    public final void onAdClicked() {
        switch (mode) {
            default:
                return;
            case 1:
        }
        // A click is passed on as a close followed by the next action, and then, because
        // showOnLoad is true in mode 1, a new load starts.
        AdEventListener listener = (AdEventListener) context;
        listener.onAdClosed();
        listener.onNextAction();
        if (showOnLoad) {
            ((InterstitialAdHolder) target).maxInterstitial.loadAd();
        }
    }

    @Override
    public final void onLoadAdError(LoadAdError t) {
        switch (mode) {
            default:
                return;
            case 0:
        }
        final long currentTimeMillis = Calendar.getInstance().getTimeInMillis();
        final AdManager loadSplashAdListener = (AdManager) owner;
        Log.e("AperoAdmob", "loadSplashInterstitalAds  end time loading error:" + currentTimeMillis + "     time limit:" + loadSplashAdListener.timedOut);
        // A late error after the manager's timedOut flag is set is dropped without touching the
        // callback or the timeout task.
        if (loadSplashAdListener.timedOut) {
            return;
        }
        final ImageUtils loadSplashAdListener2 = (ImageUtils) target;
        if (loadSplashAdListener2 == null) {
            return;
        }
        // onAdStarted is called before the timeout task is removed and before onLoadAdError, so
        // the callback always sees these two calls in that order.
        loadSplashAdListener2.onAdStarted();
        final Handler mTimeoutHandler = loadSplashAdListener.timeoutHandler;
        if (mTimeoutHandler != null) {
            final Runnable mTimeoutRunnable = loadSplashAdListener.timeoutTask;
            if (mTimeoutRunnable != null) {
                mTimeoutHandler.removeCallbacks(mTimeoutRunnable);
            }
        }
        if (t != null) {
            Log.e("AperoAdmob", "loadSplashInterstitalAds: load fail " + t.getMessage());
        }
        loadSplashAdListener2.onLoadAdError(t);
    }

    @Override
    public final void onAdFailedToShow(final AdError adError) {
        switch (mode) {
            // Mode 1 wraps the error in an AdBridge for the listener and then reloads; mode 0
            // passes the raw error to the splash callback and then calls onAdStarted.
            case 1:
                ((AdEventListener) context).onAdFailedToShow(new AdBridge(adError));
                if (showOnLoad) {
                    ((InterstitialAdHolder) target).maxInterstitial.loadAd();
                    return;
                }
                break;
            case 0:
                final ImageUtils loadSplashAdListener = (ImageUtils) target;
                if (loadSplashAdListener != null) {
                    loadSplashAdListener.onAdFailedToShow(adError);
                    loadSplashAdListener.onAdStarted();
                    return;
                }
                break;
        }
    }

    @Override
    public final void onInterstitialLoaded(final InterstitialAd ad) {
        switch (mode) {
            default:
                return;
            case 0:
                final long currentTimeMillis = Calendar.getInstance().getTimeInMillis();
                final AdManager loadSplashAdListener = (AdManager) owner;
                Log.e("AperoAdmob", "loadSplashInterstitalAds  end time loading success:" + currentTimeMillis + "     time limit:" + loadSplashAdListener.timedOut);
                if (loadSplashAdListener.timedOut) {
                    return;
                }
                // A null ad is ignored here. AdManager.loadInterstitial sends one when an id's
                // stored count has reached 100 and this object is its callback.
                if (ad == null) {
                    return;
                }
                // The ad is stored first so showSplash can find it. The show or complete path runs
                // only when the manager's showWhenLoaded flag is set; otherwise the ad is only
                // stored.
                loadSplashAdListener.splashInterstitial = ad;
                if (loadSplashAdListener.showWhenLoaded) {
                    final ImageUtils loadSplashAdListener2 = (ImageUtils) target;
                    // showOnLoad chooses between showing the splash at once and telling the
                    // callback the load completed.
                    if (showOnLoad) {
                        loadSplashAdListener.showSplash((AppCompatActivity) context, loadSplashAdListener2);
                    } else {
                        loadSplashAdListener2.onAdCompleted();
                    }
                    Log.i("AperoAdmob", "loadSplashInterstitalAds:show ad on loaded ");
                }
                return;
            case 1:
        }
        Log.d("AperoAd", "Max inter onAdLoaded:");
    }

    /**
     * Mode 1 constructor: showOnLoad is true, so every click or show failure reloads
     * holder.maxInterstitial.
     */
    public AdLoadCallback(AdController controller, AdEventAdapter adapter, InterstitialAdHolder holder) {
        super(1);
        mode = 1;
        owner = controller;
        this.context = adapter;
        showOnLoad = true;
        target = holder;
    }
}
