/*
 * Reports MAX native ad loads to an AdEventListener without displaying them. A loaded
 * MaxNativeAdView is wrapped in a NativeAdHolder stamped with the constant layoutId. A MaxError is
 * wrapped in an AdBridge for onAdLoadFailed, and dismissals pass straight through. The listener is
 * the AudioTranscodeThread given to the constructor.
 */
package ad.callbacks;

import app.ads2.AdBridge;
import app.ads2.NativeAdHolder;
import app.imageutil.ImageUtils;

import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdView;

import adevents.AdEventListener;

public final class MaxNativeLayoutCallback extends ImageUtils {
    public final AdEventListener callback;
    public final int layoutId = 2131558458;

    public MaxNativeLayoutCallback(AudioTranscodeThread audioTranscodeThread) {
        super(0);
        this.callback = audioTranscodeThread;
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
        this.callback.onNativeAdLoaded(new NativeAdHolder(this.layoutId, maxNativeAdView));
    }
}
