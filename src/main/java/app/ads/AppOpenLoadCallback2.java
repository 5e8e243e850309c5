/*
 * Handles the result of an app open ad load for an AppOpenManager and reports it to a splash
 * callback. On both success and failure it removes the given timeout runnable from its handler. A
 * loaded ad is stored on the manager, and a paid-event listener is set on it before the callback
 * hears of the load.
 */
package app.ads;

import android.content.Context;
import android.os.Handler;

import androidx.annotation.NonNull;

import com.ads.control.admob.AppOpenManager;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import ad.callbacks.SplashAdCallback;
import app.imageutil.ImageUtils;

public final class AppOpenLoadCallback2 extends AppOpenAd.AppOpenAdLoadCallback {
    public final Context context;
    public final ImageUtils callback;
    public final boolean showOnLoad;
    public final AppOpenManager appOpenManager;
    public final Handler timeoutHandler;
    public final Runnable timeoutRunnable;

    public AppOpenLoadCallback2(@NonNull AppOpenManager appOpenManager, SplashAdCallback adCallback,
                                Handler handler, androidx.activity.a_2 runnable, Context context, long startMillis) {
        this.appOpenManager = appOpenManager;
        this.callback = adCallback;
        this.showOnLoad = false;
        this.timeoutHandler = handler;
        this.timeoutRunnable = runnable;
        this.context = context;
        this.timeoutMillis = startMillis;
        // The constructor fixes showOnLoad to false and the longest wait to 5000 ms, so a
        // successful load ends in onAdCompleted.
        this.maxWaitMillis = 5000L;
    }

    // load start time and the longest delay before showing
    public final long timeoutMillis, maxWaitMillis;

    @Override
    public void onAdLoaded(@NonNull AppOpenAd ad) {
        super.onAdLoaded(ad);
        // remove callback timeout load ad
        timeoutHandler.removeCallbacks(timeoutRunnable);
        // The ad is stored on the manager first, and the paid-event listener is then attached
        // through that field.
        appOpenManager.f = ad;
        appOpenManager.f.setOnPaidEventListener(new AdsEventHandler(this, context));

        if (showOnLoad) {
            long currentTime = System.currentTimeMillis();
            long deltaTime = currentTime - timeoutMillis;
            long delayTime = deltaTime >= maxWaitMillis ? 0 : deltaTime;
            new android.os.Handler().postDelayed(new MultiTaskRunnable(this, this.context, 1, callback), delayTime);
        } else {
            callback.onAdCompleted();
        }
    }

    @Override
    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        // The error reaches the callback before the timeout runnable is removed.
        callback.onLoadAdError(loadAdError);
        timeoutHandler.removeCallbacks(timeoutRunnable);

    }
}
