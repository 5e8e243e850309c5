package ad.callbacks;

import app.ads2.AdBridge;
import app.ads2.NativeAdHolder;
import listener.AdStatusListener;

/**
 * One of the two language-screen native requests that run side by side (kind 1 high floor, kind
 * 2 normal). The first ad to arrive is handed on; a failure is handed on only once both failed.
 * The shared state is on the helper.
 */
public final class AdRequestCallback extends AudioTranscodeThread {
    public final AdHelper helper;
    public final AdStatusListener listener;

    public AdRequestCallback(AdHelper helper, AdStatusListener listener, int kind) {
        super(1);
        this.helper = helper;
        this.listener = listener;
    }

    @Override
    public void onNativeAdLoaded(NativeAdHolder nativeAd) {
        if (helper.loaded) {
            return;
        }
        helper.loaded = true;
        helper.adObject = nativeAd;
        listener.onNativeAdLoaded(nativeAd);
    }

    @Override
    public void onAdFailedToLoad(AdBridge error) {
        if (helper.loaded) {
            return;
        }
        if (!helper.loading) {
            // The other request is still out.
            helper.loading = true;
            return;
        }
        listener.onAdFailedToLoad(error);
    }
}
