// Stand-in for Google Mobile Ads (play-services-ads), not served here: com.google.ads.mediation.AbstractAdViewAdapter.
package com.google.ads.mediation;

import com.google.android.gms.ads.mediation.MediationBannerAdapter;
import com.google.android.gms.ads.mediation.MediationInterstitialAdapter;

public abstract class AbstractAdViewAdapter implements MediationBannerAdapter, MediationInterstitialAdapter {
}
