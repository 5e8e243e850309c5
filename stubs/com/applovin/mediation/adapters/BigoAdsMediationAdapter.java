// Stand-in for the AppLovin MAX Bigo Ads adapter, not served here: com.applovin.mediation.adapters.BigoAdsMediationAdapter.
package com.applovin.mediation.adapters;

import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.adapter.MaxAdapterError;
import com.applovin.mediation.adapter.listeners.MaxInterstitialAdapterListener;
import com.applovin.mediation.adapter.listeners.MaxRewardedAdapterListener;

/** h and c are the adapter's (obfuscated) interstitial and rewarded load steps: both end in no fill. */
public class BigoAdsMediationAdapter {
    public static void h(BigoAdsMediationAdapter adapter, String placementId, final MaxInterstitialAdapterListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onInterstitialAdLoadFailed(MaxAdapterError.NO_FILL));
    }

    public static void c(BigoAdsMediationAdapter adapter, String placementId, final MaxRewardedAdapterListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onRewardedAdLoadFailed(MaxAdapterError.NO_FILL));
    }
}
