/*
 * Forwards AppLovin MAX native ad callbacks to an ImageUtils listener. A click is first logged
 * through AdClickRouter with the owning manager's activity and the ad unit id, then reported to
 * the listener. A load failure passes the MaxError on, and a loaded ad hands only its view to the
 * listener.
 */
package app.ads3;

import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdView;

import coroutines.AdClickRouter;

import app.imageutil.ImageUtils;

public final class NativeAdListener extends MaxNativeAdListener {
    /**
     * Read only for its activity when a click is logged.
     */
    public final MediationManager owner;
    public final ImageUtils listener;

    public NativeAdListener(MediationManager mediationManager, ImageUtils listener) {
        this.owner = mediationManager;
        this.listener = listener;
    }

    @Override // com.applovin.mediation.nativeAds.MaxNativeAdListener
    public final void onNativeAdClicked(MaxAd maxad) {
        Log.e("AppLovin", "onNativeAdClicked: ");
        MediationManager mediationManager = this.owner;
        AdClickRouter.logAdClick(mediationManager.activity, maxad.getAdUnitId());
        listener.onAdClicked();
        mediationManager.getClass();
    }

    @Override // com.applovin.mediation.nativeAds.MaxNativeAdListener
    public final void onNativeAdLoadFailed(String str, MaxError maxerror) {
        Log.e("AppLovin", "onAdFailedToLoad: " + maxerror.getMessage());
        listener.onMaxAdError(maxerror);
    }

    @Override // com.applovin.mediation.nativeAds.MaxNativeAdListener
    public final void onNativeAdLoaded(MaxNativeAdView maxNativeAdView, MaxAd maxad) {
        Log.d("AppLovin", "onNativeAdLoaded ");
        // The MaxAd itself is not forwarded; the listener gets just the rendered view.
        listener.onNativeAdView(maxNativeAdView);
    }
}
