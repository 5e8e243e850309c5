// Stand-in for AdColony (adcolony-sdk and its AdMob mediation adapter), not served here: com.google.ads.mediation.adcolony.AdColonyMediationAdapter.
package com.google.ads.mediation.adcolony;

public class AdColonyMediationAdapter {
    public static final String TAG = "AdColonyMediationAdapter";
}
