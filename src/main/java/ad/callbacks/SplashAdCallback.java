package ad.callbacks;

/**
 * The splash load callback as the interstitial and app-open load callbacks take it.
 */
public abstract class SplashAdCallback extends callbacks.SplashAdCallback {
    public SplashAdCallback(int kind) {
        super(kind);
    }
}
