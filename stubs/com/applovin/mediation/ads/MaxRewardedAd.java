// Stand-in for AppLovin MAX (applovin-sdk), not served here: com.applovin.mediation.ads.MaxRewardedAd.
package com.applovin.mediation.ads;

import android.content.Context;

import com.applovin.mediation.MaxRewardedAdListener;

import java.util.HashMap;
import java.util.Map;

public class MaxRewardedAd extends MaxFullscreenAd {
    private static final Map<String, MaxRewardedAd> INSTANCES = new HashMap<>();

    private MaxRewardedAd(String adUnitId) {
        super(adUnitId);
    }

    /**
     * Ignores the context, unlike the SDK, which uses it to build the ad.
     */
    public static synchronized MaxRewardedAd getInstance(String adUnitId, Context context) {
        MaxRewardedAd ad = INSTANCES.get(adUnitId);
        if (ad == null) {
            ad = new MaxRewardedAd(adUnitId);
            INSTANCES.put(adUnitId, ad);
        }
        return ad;
    }

    public void setListener(MaxRewardedAdListener listener) { this.listener = listener; }
}
