// Stand-in for AdColony (adcolony-sdk and its AdMob mediation adapter), not served here: com.jirbo.adcolony.AdColonyAdapter.
package com.jirbo.adcolony;

import com.adcolony.sdk.AdColonyAdViewListener;
import com.adcolony.sdk.AdColonyInterstitialListener;
import com.google.android.gms.ads.mediation.MediationBannerAdapter;
import com.google.android.gms.ads.mediation.MediationInterstitialAdapter;

/** e and g are the adapter's interstitial and banner request listeners. */
public class AdColonyAdapter implements MediationInterstitialAdapter, MediationBannerAdapter {
    public AdColonyInterstitialListener e = new AdColonyInterstitialListener() {
    };
    public AdColonyAdViewListener g = new AdColonyAdViewListener() {
    };
}
