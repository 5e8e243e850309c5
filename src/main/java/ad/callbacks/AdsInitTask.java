package ad.callbacks;

import android.util.Log;

import com.applovin.mediation.MaxError;

import app.ads2.AdBridge;
import app.imageutil.ImageUtils;
import listener.AdStatusListener;

/**
 * AppLovin MAX callbacks of the start: kind 5 the SDK initialisation (target is the config),
 * kind 1 the splash interstitial load, kind 4 its show when the splash resumes (target is the
 * splash listener). In the splash kinds only the first ending event goes on.
 */
public final class AdsInitTask extends ImageUtils {
    public final AdHelper helper;
    public final Object target;
    public final int kind;
    private boolean done;

    public AdsInitTask(AdHelper helper, Object target, int kind) {
        super(0);
        this.helper = helper;
        this.target = target;
        this.kind = kind;
    }

    private AdStatusListener listener() {
        if (kind == 5 || done) {
            return null;
        }
        done = true;
        return (AdStatusListener) target;
    }

    /** Kind 5: the SDK is initialised. */
    @Override
    public void onAdLoaded() {
        if (kind == 5) {
            Log.d("AppLovin", "init: applovin success");
            helper.logBuilder.append("AppLovin initialized\n\n");
        }
    }

    /** The splash interstitial is ready to show. */
    @Override
    public void onAdCompleted() {
        AdStatusListener listener = listener();
        if (listener != null) {
            listener.onInterstitialReady();
        }
    }

    /** No ad (timeout) or the ad was closed: the splash goes on. */
    @Override
    public void onAdClosed() {
        AdStatusListener listener = listener();
        if (listener != null) {
            listener.onNextAction();
        }
    }

    @Override
    public void onMaxAdError(MaxError error) {
        AdStatusListener listener = listener();
        if (listener != null) {
            listener.onAdFailedToLoad(new AdBridge(error));
        }
    }

    @Override
    public void onMaxAdFailedToShow(MaxError error) {
        AdStatusListener listener = listener();
        if (listener != null) {
            listener.onAdFailedToShow(new AdBridge(error));
        }
    }
}
