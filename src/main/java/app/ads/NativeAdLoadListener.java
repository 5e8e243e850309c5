/*
 * Receives each native ad that loads, attaches a paid-event logger tagged with the requesting ad
 * unit id and the constant 4, then passes the ad to the ImageUtils callback.
 */
package app.ads;

import android.content.Context;

import com.google.android.gms.ads.nativead.NativeAd;

import app.imageutil.ImageUtils;
import coroutines.AdClickRouter;

/**
 * A native ad of AdManager.loadNative arrived: its paid events are logged and it goes to the
 * callback.
 */
public final class NativeAdLoadListener implements NativeAd.OnNativeAdLoadedListener {
    public final ImageUtils callback;
    public final Context context;
    public final String adUnitId;

    public NativeAdLoadListener(ImageUtils callback, Context context, String adUnitId) {
        this.callback = callback;
        this.context = context;
        this.adUnitId = adUnitId;
    }

    @Override
    public void onNativeAdLoaded(final NativeAd nativeAd) {
        nativeAd.setOnPaidEventListener(adValue -> AdClickRouter.logPaidEvent(context, adValue, adUnitId,
                nativeAd.getResponseInfo().getMediationAdapterClassName(), 4));
        // callback is used without a null check, so it must be set when this listener is built.
        callback.onNativeAd(nativeAd);
    }
}
