package app.ads3;

import android.content.Context;
import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

import app.imageutil.ImageUtils;
import coroutines.AdClickRouter;

/**
 * Events of a MAX interstitial, passed to an ImageUtils callback. While loading (the splash): a
 * load after the 5 s check reports the ad ready, a failure ends the wait; both are dropped after
 * the timeout. While showing: close, click and show failure.
 */
public final class MediationListener implements MaxAdListener {
    public final MediationManager manager;
    public final Context context;
    public final ImageUtils listener;

    public MediationListener(MediationManager manager, Context context, ImageUtils listener) {
        this.manager = manager;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        manager.loaded = true;
        manager.loading = false;
        manager.showLoadingSplash = false;
        if (manager.timedOut) {
            return;
        }
        if (manager.showPending) {
            manager.cancelTimeout();
            listener.onAdCompleted();
        }
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        Log.e("AppLovin", "splash interstitial load failed: " + error.getMessage());
        manager.loading = false;
        manager.showLoadingSplash = false;
        if (manager.timedOut) {
            return;
        }
        manager.cancelTimeout();
        listener.onMaxAdError(error);
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
        Log.d("AppLovin", "onAdDisplayed");
    }

    @Override
    public void onAdHidden(MaxAd ad) {
        manager.showing = false;
        listener.onAdClosed();
    }

    @Override
    public void onAdClicked(MaxAd ad) {
        AdClickRouter.logAdClick(context, ad.getAdUnitId());
        listener.onAdClicked();
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        manager.showing = false;
        listener.onMaxAdFailedToShow(error);
    }
}
