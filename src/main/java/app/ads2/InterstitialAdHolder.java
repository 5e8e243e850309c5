/*
 * Holds an interstitial from either AdMob or AppLovin MAX and reports whether one can be shown.
 */
package app.ads2;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public final class InterstitialAdHolder extends AdHolder {
    public InterstitialAd interstitialAd;

    public MaxInterstitialAd maxInterstitial;

    /**
     * A MAX ad counts only when its own isReady returns true; a stored AdMob ad counts with no
     * further check.
     */
    public final boolean isReady() {
        MaxInterstitialAd maxInterstitialAd = this.maxInterstitial;
        if (maxInterstitialAd == null || !maxInterstitialAd.isReady()) {
            return this.interstitialAd != null;
        }
        return true;
    }

    /**
     * Stores the AdMob ad and marks the status inherited from AdHolder as AD_LOADED.
     */
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        this.interstitialAd = interstitialAd;
        this.status = AdStatus.AD_LOADED;
    }

    public InterstitialAdHolder() {
        super(0);
    }
}
