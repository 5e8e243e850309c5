/*
 * Logs each paid event of one rewarded ad with its unit id and mediation adapter, tagged 3; owner
 * and kind are not kept, so kind 1 and kind 2 instances behave the same.
 */
package app.ads;

import android.content.Context;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.rewarded.RewardedAd;

import coroutines.AdClickRouter;

/**
 * Paid events of a rewarded ad: kind 1 from RewardedLoadCallback, kind 2 from RewardedLoadHandler.
 */
public final class PaidEventHandler implements OnPaidEventListener {
    public final Context context;
    public final RewardedAd ad;

    public PaidEventHandler(Object owner, Context context, RewardedAd ad, int kind) {
        this.context = context;
        this.ad = ad;
    }

    @Override
    public void onPaidEvent(AdValue adValue) {
        AdClickRouter.logPaidEvent(context, adValue, ad.getAdUnitId(), ad.getResponseInfo().getMediationAdapterClassName(), 3);
    }
}
