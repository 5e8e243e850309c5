package ad.callbacks;

import adevents.AdEventListener;

/**
 * Keeps the app-facing listener of a splash show (see app.ads.SplashAdCallback, kinds 3 and 4).
 */
public final class AdListenerHolder {
    public final AdEventListener listener;

    public AdListenerHolder(AdEventListener listener) {
        this.listener = listener;
    }
}
