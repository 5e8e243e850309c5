package mediation;

import com.google.android.gms.ads.AdError;

/**
 * AdColony set-up listener of the AdMob adapter: requestAd once AdColony is ready, onAdFailedToLoad
 * when it cannot be.
 */
public interface Callback {
    void requestAd();

    void onAdFailedToLoad(AdError adError);
}
