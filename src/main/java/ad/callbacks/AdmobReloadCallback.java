/*
 * Receives the result of reloading an interstitial and reports it through the owning
 * InterstitialShowCallback's shared adHolder and adCallback. The int stored as layoutId only picks
 * a switch branch. InterstitialShowCallback passes 0 from its onAdClicked and 1 from its
 * onAdFailedToShow.
 */
package ad.callbacks;

import android.util.Log;

import app.ads2.AdBridge;
import app.imageutil.ImageUtils;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public final class AdmobReloadCallback extends ImageUtils {
    public final int layoutId;
    public final InterstitialShowCallback owner;

    public AdmobReloadCallback(InterstitialShowCallback interstitialShowCallback, int i) {
        super(1);
        this.layoutId = i;
        this.owner = interstitialShowCallback;
    }

    /**
     * Both branches do the same thing: wrap the error and report it as a show failure.
     */
    @Override // app.imageutil.ImageUtils
    public final void onAdFailedToShow(AdError adError) {
        switch (this.layoutId) {
            case 0:
                this.owner.adCallback.onAdShowFailed(new AdBridge(adError));
                break;
            default:
                this.owner.adCallback.onAdShowFailed(new AdBridge(adError));
                break;
        }
    }

    @Override // app.imageutil.ImageUtils
    public final void onInterstitialLoaded(InterstitialAd interstitialAd) {
        switch (this.layoutId) {
            case 0:
                InterstitialShowCallback interstitialShowCallback = this.owner;
                Log.d("AperoAd", "Admob shouldReloadAds success");
                // The new ad is stored in the holder before onAdReloaded fires, so the listener
                // finds it there when it reacts.
                interstitialShowCallback.adHolder.onAdLoaded(interstitialAd);
                interstitialShowCallback.adCallback.onAdReloaded();
                break;
            default:
                InterstitialShowCallback interstitialShowCallback2 = this.owner;
                Log.d("AperoAd", "Admob shouldReloadAds success");
                interstitialShowCallback2.adHolder.onAdLoaded(interstitialAd);
                interstitialShowCallback2.adCallback.onAdReloaded();
                break;
        }
    }

    @Override // app.imageutil.ImageUtils
    public final void onLoadAdError(LoadAdError loadAdError) {
        // This is the only place the branches differ.
        switch (this.layoutId) {
            case 0:
                // Branch 0 hands the holder null before reporting the failure. Branch 1 leaves
                // whatever ad the holder already had.
                this.owner.adHolder.onAdLoaded(null);
                this.owner.adCallback.onAdLoadFailed(new AdBridge(loadAdError));
                break;
            default:
                this.owner.adCallback.onAdLoadFailed(new AdBridge(loadAdError));
                break;
        }
    }
}
