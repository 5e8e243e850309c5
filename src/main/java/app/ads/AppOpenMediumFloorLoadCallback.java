/*
 * Receives the result of a medium-floor app-open ad load for an AppOpenManager. Success and
 * failure both set manager.w back to false. Only a non-splash load stores the ad in manager.d,
 * attaches an AdPaidEventListener built with mode 4, and records the load time in epoch
 * milliseconds in manager.o.
 */
package app.ads;

import android.util.Log;

import com.ads.control.admob.AppOpenManager;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

public final class AppOpenMediumFloorLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
    public final AppOpenManager manager;
    public final boolean isSplash;

    public AppOpenMediumFloorLoadCallback(AppOpenManager appOpenManager, boolean isSplash) {
        this.manager = appOpenManager;
        this.isSplash = isSplash;
    }

    @Override
    public void onAdLoaded(AppOpenAd appOpenAd) {
        this.manager.w = false;
        Log.d("AppOpenManager", "onAdLoaded: ads Open Resume Medium Floor " + appOpenAd.getAdUnitId());
        // Splash results are not kept, so manager.d and manager.o change only for non-splash
        // loads.
        if (!this.isSplash) {
            this.manager.d = appOpenAd;
            appOpenAd.setOnPaidEventListener(new AdPaidEventListener(new AdOwner(this.manager), appOpenAd, 4));
            this.manager.o = new Date().getTime();
        }
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        AppOpenManager appOpenManager = this.manager;
        appOpenManager.w = false;
        Log.d("AppOpenManager", "onAppOpenAdFailedToLoad: isSplash" + this.isSplash + " message " + loadAdError.getMessage());
    }
}
