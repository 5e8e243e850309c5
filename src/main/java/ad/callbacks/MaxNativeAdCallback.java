/*
 * Handles a native ad loaded through the MAX SDK by reporting it and at once passing it on for
 * display. onNativeAdView tells the listener about the MaxNativeAdView, gives it to AdHelper's
 * showNativeAd together with the activity, container and shimmer layout fixed at construction, and
 * then reports onAdShown. A MaxError becomes an AdBridge sent to onAdLoadFailed. Dismissals pass
 * straight through.
 */
package ad.callbacks;

import android.app.Activity;
import android.widget.FrameLayout;

import app.ads2.AdBridge;
import app.ads2.NativeAdHolder;
import app.imageutil.ImageUtils;

import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.facebook.shimmer.ShimmerFrameLayout;

import adevents.AdEventListener;

import ads.AdCallback;

public final class MaxNativeAdCallback extends ImageUtils {
    public final AdEventListener callback;
    public final FrameLayout adContainer;
    public final Activity activity;
    public final int layoutId;
    public final AdHelper nativeLoader;
    public final ShimmerFrameLayout shimmerLayout;

    public MaxNativeAdCallback(AdHelper adHelper, AdCallback adEventListener, int i, Activity activity, FrameLayout frameLayout, ShimmerFrameLayout shimmerFrameLayout) {
        super(0);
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
    public final void onMaxAdError(MaxError maxError) {
        this.callback.onAdLoadFailed(new AdBridge(maxError));
    }

    @Override // app.imageutil.ImageUtils
    public final void onNativeAdView(MaxNativeAdView maxNativeAdView) {
        int i = this.layoutId;
        AdEventListener adEventListener = this.callback;
        // Two separate NativeAdHolder objects wrap the same view. One goes to the listener and the
        // other to AdHelper.
        adEventListener.onNativeAdLoaded(new NativeAdHolder(i, maxNativeAdView));
        this.nativeLoader.showNativeAd(this.activity, new NativeAdHolder(i, maxNativeAdView), this.adContainer, this.shimmerLayout);
        // onAdShown is sent right after showNativeAd returns, not from an SDK impression event.
        adEventListener.onAdShown();
    }
}
