// Stand-in for Google Mobile Ads (play-services-ads), not served here: com.google.android.gms.ads.mediation.MediationBannerAdapter.
package com.google.android.gms.ads.mediation;

public interface MediationBannerAdapter {
}
