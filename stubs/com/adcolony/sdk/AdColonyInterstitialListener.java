// Stand-in for AdColony (adcolony-sdk and its AdMob mediation adapter), not served here: com.adcolony.sdk.AdColonyInterstitialListener.
package com.adcolony.sdk;

public abstract class AdColonyInterstitialListener {
    public void onRequestNotFilled(AdColonyZone zone) {}
}
