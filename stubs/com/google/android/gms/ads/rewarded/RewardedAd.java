// Stand-in for Google Mobile Ads (play-services-ads), not served here: com.google.android.gms.ads.rewarded.RewardedAd.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.NoFill;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.ResponseInfo;

/** No rewarded ad ever loads: load ends in onAdFailedToLoad with a no-fill error. */
public abstract class RewardedAd {
    public static void load(Context context, String adUnitId, AdRequest request, final RewardedAdLoadCallback callback) {
        NoFill.post(() -> callback.onAdFailedToLoad(NoFill.error()));
    }

    public abstract String getAdUnitId();

    public abstract ResponseInfo getResponseInfo();

    public abstract void setFullScreenContentCallback(FullScreenContentCallback callback);

    public abstract void setOnPaidEventListener(OnPaidEventListener listener);

    public abstract void show(Activity activity, OnUserEarnedRewardListener listener);
}
