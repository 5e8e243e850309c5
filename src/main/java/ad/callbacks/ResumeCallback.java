package ad.callbacks;

import com.google.android.gms.ads.AdError;

import app.ads2.AdBridge;
import app.imageutil.ImageUtils;
import listener.AdStatusListener;

/**
 * Callback of the splash interstitial offered again when the splash resumes: next action, close
 * and show failure reach the listener.
 */
public final class ResumeCallback extends ImageUtils {
    public final AdStatusListener listener;
    public final int kind;

    public ResumeCallback(AdStatusListener listener, int kind) {
        super(1);
        this.listener = listener;
        this.kind = kind;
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
    public void onAdFailedToShow(AdError error) {
        listener.onAdFailedToShow(new AdBridge(error));
    }
}
