/*
 * Handles a Google Mobile Ads native ad for one placement. When a NativeAd arrives, it is reported
 * to the listener and then handed to AdHelper's showNativeAd with the activity, container and
 * shimmer layout fixed at construction. Load and show errors are wrapped in an AdBridge, and
 * dismiss and shown events pass straight through. Unlike MaxNativeAdCallback, onAdShown reaches
 * the listener only when the SDK reports it through the onAdShown override, not after the handoff.
 */
package ad.callbacks;

import android.app.Activity;
import android.widget.FrameLayout;

import app.ads2.AdBridge;
import app.ads2.NativeAdHolder;
import app.imageutil.ImageUtils;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;

import adevents.AdEventListener;

import ads.AdCallback;

public final class NativeAdCallback extends ImageUtils {
    public final AdEventListener callback;
    public final FrameLayout adContainer;
    public final Activity activity;
    public final int layoutId;
    public final AdHelper nativeLoader;
    public final ShimmerFrameLayout shimmerLayout;

    public NativeAdCallback(AdHelper adHelper, AdCallback adEventListener, int i, Activity activity, FrameLayout frameLayout, ShimmerFrameLayout shimmerFrameLayout) {
        super(1);
        this.nativeLoader = adHelper;
        this.callback = adEventListener;
        this.layoutId = i;
        this.activity = activity;
        this.adContainer = frameLayout;
        this.shimmerLayout = shimmerFrameLayout;
    }

    @Override // app.imageutil.ImageUtils
    public final void onAdDismissed() {
        this.callback.onAdDismissed();
    }

    @Override // app.imageutil.ImageUtils
    public final void onAdFailedToShow(AdError adError) {
        this.callback.onAdShowFailed(new AdBridge(adError));
    }

    @Override // app.imageutil.ImageUtils
    public final void onAdShown() {
        this.callback.onAdShown();
    }

    @Override // app.imageutil.ImageUtils
    public final void onLoadAdError(LoadAdError loadAdError) {
        this.callback.onAdLoadFailed(new AdBridge(loadAdError));
    }

    @Override // app.imageutil.ImageUtils
    public final void onNativeAd(NativeAd nativeAd) {
        int i = this.layoutId;
        this.callback.onNativeAdLoaded(new NativeAdHolder(i, nativeAd));
        // The listener is notified first, and only then does AdHelper receive the ad. It gets a
        // new holder carrying the same layoutId and ad.
        this.nativeLoader.showNativeAd(this.activity, new NativeAdHolder(i, nativeAd), this.adContainer, this.shimmerLayout);
    }
}
