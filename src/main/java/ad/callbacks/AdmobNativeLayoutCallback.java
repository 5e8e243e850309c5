/*
 * Turns the events of a Google Mobile Ads native ad load into calls on an AdEventListener, which
 * is the AudioTranscodeThread given to the constructor. Dismiss and shown events pass straight
 * through, and load and show errors are wrapped in an AdBridge. A loaded NativeAd is wrapped in a
 * NativeAdHolder stamped with the fixed layoutId and reported without being displayed here.
 */
package ad.callbacks;

import app.ads2.AdBridge;
import app.ads2.NativeAdHolder;
import app.imageutil.ImageUtils;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;

import adevents.AdEventListener;

public final class AdmobNativeLayoutCallback extends ImageUtils {
    public final AdEventListener callback;
    public final int layoutId = 2131558458;

    public AdmobNativeLayoutCallback(AudioTranscodeThread audioTranscodeThread) {
        super(1);
        this.callback = audioTranscodeThread;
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
        // Every holder gets the same constant layoutId, so the listener cannot tell loads apart by
        // layout.
        this.callback.onNativeAdLoaded(new NativeAdHolder(this.layoutId, nativeAd));
    }
}
