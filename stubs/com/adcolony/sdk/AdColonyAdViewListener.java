// Stand-in for AdColony (adcolony-sdk and its AdMob mediation adapter), not served here: com.adcolony.sdk.AdColonyAdViewListener.
package com.adcolony.sdk;

public abstract class AdColonyAdViewListener {
    public void onRequestNotFilled(AdColonyZone zone) {}
}
