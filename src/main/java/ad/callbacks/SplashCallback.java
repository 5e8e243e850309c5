package ad.callbacks;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;

import app.ads2.AdBridge;
import listener.AdStatusListener;
import ph.talrolor.photoslideshowwithmusic.act.SplashActivity;

/**
 * Splash load callback of the AdMob flow: kind 0 the splash interstitial, kind 1 the app-open ad
 * loading beside it. The interstitial decides when the splash ends; the app-open ad only takes
 * over when it is ready first. Only the first ending event reaches the listener (helper.showing).
 */
public final class SplashCallback extends SplashAdCallback {
    public final AdHelper helper;
    public final SplashActivity activity;
    public final AdStatusListener listener;
    public final int kind;

    public SplashCallback(AdHelper helper, SplashActivity activity, AdStatusListener listener, int kind) {
        super(1);
        this.helper = helper;
        this.activity = activity;
        this.listener = listener;
        this.kind = kind;
    }

    private boolean endWait() {
        if (helper.showing) {
            return false;
        }
        helper.showing = true;
        return true;
    }

    /** The splash may go on. */
    @Override
    public void onAdStarted() {
        if (endWait()) {
            listener.onNextAction();
        }
    }

    @Override
    public void onLoadAdError(LoadAdError error) {
        if (kind == 1) {
            Log.d("AperoAdmob", "splash app open ad not loaded");
            return;
        }
        if (endWait()) {
            listener.onAdFailedToLoad(new AdBridge(error));
        }
    }

    @Override
    public void onSplashTimeout() {
        if (kind == 1) {
            Log.d("AperoAdmob", "splash app open ad timed out");
            return;
        }
        if (endWait()) {
            listener.onNextAction();
        }
    }

    /** A failed show is followed by onAdStarted, which moves on. */
    @Override
    public void onAdFailedToShow(AdError error) {
        listener.onAdFailedToShow(new AdBridge(error));
    }

    /** The ad is loaded and may be shown now. */
    @Override
    public void onAdCompleted() {
        if (endWait()) {
            if (kind == 1) {
                listener.onAppOpenReady();
            } else {
                listener.onInterstitialReady();
            }
        }
    }

    @Override
    public void onSplashAdReady() {
        onAdCompleted();
    }
}
