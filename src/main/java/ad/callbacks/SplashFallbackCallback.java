package ad.callbacks;

import adevents.AdEventListener;
import app.ads.AdManager;
import app.ads2.AdBridge;

/**
 * Listener of a splash ad shown again after a show failed in the background: every event goes on
 * to the original listener.
 */
public final class SplashFallbackCallback extends AudioTranscodeThread {
    public final AdEventListener listener;

    public SplashFallbackCallback(AdManager manager, AdEventListener listener, int kind) {
        super(1);
        this.listener = listener;
    }

    @Override
    public void onNextAction() {
        listener.onNextAction();
    }

    @Override
    public void onAdClosed() {
        listener.onAdClosed();
    }

    @Override
    public void onAdClicked() {
        listener.onAdClicked();
    }

    @Override
    public void onAdImpression() {
        listener.onAdImpression();
    }

    @Override
    public void onAdFailedToShow(AdBridge error) {
        listener.onAdFailedToShow(error);
    }

    @Override
    public void onAdPriorityMediumFailedToShow(AdBridge error) {
        listener.onAdPriorityMediumFailedToShow(error);
    }
}
