/*
 * Load callback for a rewarded ad: on success it stores the ad in the AdManager and attaches a
 * PaidEventHandler of kind 1; on failure it only logs the error and leaves whatever rewarded ad
 * the manager already held in place.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public final class RewardedLoadCallback extends RewardedAdLoadCallback {
    public final Context context;
    public final AdManager adHolder;

    /**
     * The activity is kept as the context handed on to the paid-event handler.
     */
    public RewardedLoadCallback(AdManager adManager, Activity activity) {
        this.adHolder = adManager;
        this.context = activity;
    }

    @Override
    public final void onAdLoaded(Object object) {
        RewardedAd ad = (RewardedAd) object;
        this.adHolder.rewardedAd = ad;

        ad.setOnPaidEventListener(new PaidEventHandler(this, context, ad, 1));
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        Log.e("AperoAdmob", "RewardedAd onAdFailedToLoad: " + loadAdError.getMessage());
    }
}
