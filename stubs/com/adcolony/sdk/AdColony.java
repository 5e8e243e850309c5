// Stand-in for AdColony (adcolony-sdk and its AdMob mediation adapter), not served here: com.adcolony.sdk.AdColony.
package com.adcolony.sdk;

import android.os.Handler;
import android.os.Looper;

/** Every request ends in the listener's onRequestNotFilled. */
public class AdColony {
    public static boolean requestInterstitial(final String zoneId, final AdColonyInterstitialListener listener) {
        if (listener != null) new Handler(Looper.getMainLooper()).post(() -> listener.onRequestNotFilled(new AdColonyZone()));
        return true;
    }

    public static boolean requestAdView(final String zoneId, final AdColonyAdViewListener listener, AdColonyAdSize size) {
        if (listener != null) new Handler(Looper.getMainLooper()).post(() -> listener.onRequestNotFilled(new AdColonyZone()));
        return true;
    }
}
