package ad.callbacks;

import com.google.android.gms.ads.AdError;

import adevents.AdEventListener;
import app.ads2.AdBridge;
import app.imageutil.ImageUtils;

/**
 * Passes an AdMob full-screen show (kind 0 splash interstitial, kind 1 rewarded, kind 2 the splash
 * interstitial offered again, see ResumeCallback) to the app-facing listener, with the hook mapping
 * of the splash callbacks: started is the next action, clicked the close, shown the click,
 * dismissed the impression.
 */
public class AdLoadCallback extends ImageUtils {
    public final AdEventListener listener;

    public AdLoadCallback(AdEventListener listener, int kind) {
        super(1);
        this.listener = listener;
    }

    @Override
    public void onAdStarted() {
        listener.onNextAction();
    }

    @Override
    public void onAdClicked() {
        listener.onAdClosed();
    }

    @Override
    public void onAdShown() {
        listener.onAdClicked();
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        listener.onAdImpression();
    }

    @Override
    public void onAdFailedToShow(AdError error) {
        listener.onAdFailedToShow(new AdBridge(error));
    }
}
