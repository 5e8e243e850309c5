/*
 * Receives the outcome of an interstitial load and forwards it to an ImageUtils callback,
 * attaching a paid-event logger to a loaded ad before handing it on. A null callback is allowed:
 * the paid listener is still set and failures are still logged.
 */
package app.ads;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import app.imageutil.ImageUtils;
import coroutines.AdClickRouter;

/**
 * Load result of AdManager.loadInterstitial: the ad (with its paid events logged) or the error
 * goes to the callback.
 */
public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final ImageUtils callback;
    public final Context context;

    public InterstitialLoadCallback(ImageUtils callback, Context context) {
        this.callback = callback;
        this.context = context;
    }

    @Override
    public void onAdLoaded(final InterstitialAd ad) {
        // The listener is set before the callback sees the ad, so revenue from a show that the
        // callback starts at once still gets logged; the response info is read when each paid
        // event fires.
        ad.setOnPaidEventListener(adValue -> AdClickRouter.logPaidEvent(context, adValue, ad.getAdUnitId(),
                ad.getResponseInfo().getMediationAdapterClassName(), 2));
        if (callback != null) {
            callback.onInterstitialLoaded(ad);
        }
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        Log.i("AperoAdmob", "loadInterstitial failed: " + error.getMessage());
        if (callback != null) {
            callback.onLoadAdError(error);
        }
    }
}
