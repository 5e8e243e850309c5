// Stand-in for AppLovin MAX (applovin-sdk), not served here: com.applovin.mediation.ads.MaxFullscreenAd.
package com.applovin.mediation.ads;

import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxErrorCode;

/** Shared part of the stand-in full-screen ads: every load ends in onAdLoadFailed with no fill. */
abstract class MaxFullscreenAd {
    final String adUnitId;
    MaxAdListener listener;

    MaxFullscreenAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() { return adUnitId; }

    public void setRevenueListener(MaxAdRevenueListener listener) {}

    /**
     * Always reports no fill here, whereas AppLovin MAX requests a real ad.
     */
    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onAdLoadFailed(adUnitId, MaxErrorCode.error(MaxErrorCode.NO_FILL, "No Fill"));
        });
    }

    /**
     * Always false here, unlike AppLovin MAX once an ad has loaded.
     */
    public boolean isReady() { return false; }

    public void showAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onAdDisplayFailed(null, MaxErrorCode.error(MaxErrorCode.FULLSCREEN_AD_NOT_READY, "Ad not ready"));
        });
    }

    public void showAd(String placement) { showAd(); }

    public void destroy() {
        listener = null;
    }
}
