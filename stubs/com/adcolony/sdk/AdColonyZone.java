// Stand-in for AdColony (adcolony-sdk and its AdMob mediation adapter), not served here: com.adcolony.sdk.AdColonyZone.
package com.adcolony.sdk;

public class AdColonyZone {
    AdColonyZone() {
    }
}
