// Stand-in for the Vungle SDK's public API (com.vungle.warren), not served here: com.vungle.warren.Vungle.
package com.vungle.warren;

import com.vungle.warren.error.VungleException;
import com.vungle.warren.model.Advertisement;
import com.vungle.warren.model.Placement;

/** Configuration completes at once; no ad can ever be played. */
public class Vungle {
    public static final String TAG = "Vungle";
    public static final Vungle _instance = new Vungle();

    private volatile boolean initialized;

    public static boolean isInitialized() { return _instance.initialized; }

    /**
     * Returns false for every ad, unlike the real SDK, which answers true when the ad is cached
     * and ready to play.
     */
    public static boolean canPlayAd(Advertisement advertisement) { return false; }

    public void configure(PlayAdListener callback, boolean isReconfig) {
        initialized = true;
        if (callback != null) callback.onSuccess();
    }

    public static void onInitError(PlayAdListener callback, VungleException exception) {
        if (callback != null) callback.onError(exception);
    }

    public static void onPlayError(String placementId, PlayAdCallback callback, VungleException exception) {
        if (callback != null) callback.onError(placementId, exception);
    }

    public static void renderAd(AdConfig adConfig, PlayAdCallback callback, Placement placement, Advertisement advertisement) {
        onPlayError(placement != null ? placement.getId() : null, callback, new VungleException(VungleException.AD_UNABLE_TO_PLAY));
    }
}
