// Stand-in for AppLovin MAX (applovin-sdk), not served here: com.applovin.mediation.ads.MaxInterstitialAd.
package com.applovin.mediation.ads;

import android.content.Context;

import com.applovin.mediation.MaxAdListener;

public class MaxInterstitialAd extends MaxFullscreenAd {
    public MaxInterstitialAd(String adUnitId, Context context) {
        super(adUnitId);
    }

    public void setListener(MaxAdListener listener) { this.listener = listener; }
}
