package ad.callbacks;

import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;

import adevents.AdEventListener;
import app.ads2.AdBridge;
import app.imageutil.ImageUtils;

/**
 * Passes a MAX full-screen show (kind 1 from the facade, 2 from the splash) to the app-facing
 * listener. A failed show also hands on the next action.
 */
public final class MediationLoadCallback extends ImageUtils {
    public final AdEventListener listener;

    public MediationLoadCallback(AdHelper helper, AdEventListener listener, int kind) {
        super(0);
        this.listener = listener;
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
    public void onMaxAdFailedToShow(MaxError error) {
        listener.onAdFailedToShow(new AdBridge(error));
        listener.onNextAction();
    }

    @Override
    public void onRewardEarned(MaxReward reward) {
        listener.onAdOpened();
    }
}
