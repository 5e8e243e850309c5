package callbacks;

import adevents.AdCallback;
import ads.AdEventListener;
import app.ads2.AdBridge;

/**
 * The screens' listener of an interstitial show under a second name: it passes every event on to
 * an ads.AdEventListener for the same target and type.
 */
public final class InterstitialCallback extends AdCallback {
    public final AdEventListener delegate;

    public InterstitialCallback(Object target, int type) {
        super(1);
        this.delegate = new AdEventListener(target, type);
    }

    @Override
    public void onAdClosed() {
        delegate.onAdClosed();
    }

    @Override
    public void onAdOpened() {
        delegate.onAdOpened();
    }

    @Override
    public void onAdFailedToShow(AdBridge error) {
        delegate.onAdFailedToShow(error);
    }

    @Override
    public void onAdLoaded() {
        delegate.onAdLoaded();
    }

    @Override
    public void onInterstitialShow() {
        delegate.onInterstitialShow();
    }
}
