// Stand-in for Google Mobile Ads (play-services-ads), not served here: com.google.android.gms.ads.mediation.MediationBannerListener.
package com.google.android.gms.ads.mediation;

import com.google.android.gms.ads.AdError;

public interface MediationBannerListener {
    void onAdFailedToLoad(MediationBannerAdapter adapter, AdError error);
}
