/*
 * Load callback for a rewarded ad that also reports to a listener: on success the listener
 * receives the ad before it is stored in the AdManager and a PaidEventHandler of kind 2 is
 * attached; on failure the listener receives the error and the manager's rewarded ad is cleared.
 */
package app.ads;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import app.imageutil.ImageUtils;

public final class RewardedLoadHandler extends RewardedAdLoadCallback {
    public final Context context;
    public final ImageUtils listener;
    public final AdManager adHolder;

    public RewardedLoadHandler(AdManager adManager, AdLoadListener loadListener, Context context) {
        this.adHolder = adManager;
        this.listener = loadListener;
        this.context = context;
    }

    @Override
    public final void onAdLoaded(Object object) {
        RewardedAd ad = (RewardedAd) object;
        listener.onRewardedLoaded(ad);
        adHolder.rewardedAd = ad;

        ad.setOnPaidEventListener(new PaidEventHandler(this, context, ad, 2));
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        listener.onLoadAdError(loadAdError);
        // Clearing it keeps a failed load from leaving an earlier ad in the manager.
        adHolder.rewardedAd = null;
        Log.e("AperoAdmob", "RewardedAd onAdFailedToLoad: " + loadAdError.getMessage());
    }
}
