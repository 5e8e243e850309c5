/*
 * Receives the result of a high-floor app-open ad load for an AppOpenManager. Success and failure
 * both set manager.v back to false. Only a non-splash load keeps the ad in manager.e, attaches an
 * AdPaidEventListener built with mode 2, and stamps manager.p with the load time in epoch
 * milliseconds.
 */
package app.ads;

import android.util.Log;

import com.ads.control.admob.AppOpenManager;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

public final class AppOpenHighFloorLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
    public final AppOpenManager manager;
    public final boolean isSplash;

    public AppOpenHighFloorLoadCallback(AppOpenManager appOpenManager, boolean isSplash) {
        this.manager = appOpenManager;
        this.isSplash = isSplash;
    }

    @Override
    public void onAdLoaded(AppOpenAd appOpenAd) {
        this.manager.v = false;
        Log.d("AppOpenManager", "onAdLoaded: ads Open Resume High Floor " + appOpenAd.getAdUnitId());
        // A splash load is only logged here, so manager.e and manager.p keep whatever they held
        // before.
        if (!this.isSplash) {
            this.manager.e = appOpenAd;
            appOpenAd.setOnPaidEventListener(new AdPaidEventListener(new AdOwner(this.manager), appOpenAd, 2));
            this.manager.p = new Date().getTime();
        }
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        AppOpenManager appOpenManager = this.manager;
        appOpenManager.v = false;
        Log.d("AppOpenManager", "onAppOpenAdFailedToLoad: isSplash" + this.isSplash + " message " + loadAdError.getMessage());
    }
}
