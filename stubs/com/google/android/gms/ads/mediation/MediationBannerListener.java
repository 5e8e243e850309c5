// Stand-in for Google Mobile Ads (play-services-ads), not served here: com.google.android.gms.ads.mediation.MediationBannerListener.
package com.google.android.gms.ads.mediation;

import com.google.android.gms.ads.AdError;

public interface MediationBannerListener {
    void onAdLoaded(MediationBannerAdapter adapter);

    void onAdFailedToLoad(MediationBannerAdapter adapter, AdError error);

    void onAdOpened(MediationBannerAdapter adapter);

    void onAdClosed(MediationBannerAdapter adapter);

    void onAdClicked(MediationBannerAdapter adapter);
}
