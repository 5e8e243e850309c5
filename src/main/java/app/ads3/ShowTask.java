/*
 * Wraps work posted to run later, for a splash interstitial flow or for a fragment transition
 * step. Kinds 0 and 1 share state with a MediationManager: they read its interstitialAd and set
 * its showPending, timedOut and loading flags. The showNow flag chooses between calling
 * showInterstitial and calling onAdCompleted when an ad is ready.
 */
package app.ads3;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import androidx.collection.ArrayMap;
import androidx.fragment.app.FragmentInternals;

import com.applovin.mediation.ads.MaxInterstitialAd;

import ad.callbacks.AdsInitTask;

import app.imageutil.ImageUtils;

/**
 * Runs one of three deferred actions chosen by kind. Kinds 0 and 1 check a MediationManager's
 * interstitial; any other value hands the four fields to the fragment transition step that
 * DefaultSpecialEffectsController runs (FragmentInternals.d).
 */
public final class ShowTask implements Runnable {
    /**
     * Fields are typed Object because the two uses store unrelated types; run casts them back
     * according to kind.
     */
    public final Object target;
    public final Object context;
    public final Object payload;
    public final boolean showNow;
    public final int kind;

    public ShowTask(MediationManager mediationManager, Context context, AdsInitTask adsInitTask, int i2) {
        this.kind = i2;
        this.target = mediationManager;
        this.showNow = false;
        this.context = context;
        this.payload = adsInitTask;
    }

    /**
     * Always sets kind 2, so objects given here reach only the FragmentInternals.d branch.
     */
    public ShowTask(Object operation, Object operation2, boolean z, ArrayMap arrayMap) {
        this.kind = 2;
        this.target = operation;
        this.context = operation2;
        this.showNow = z;
        this.payload = arrayMap;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        boolean showNow = this.showNow;
        Object payload = this.payload;
        Object context = this.context;
        Object target = this.target;
        switch (i) {
            case 0: {
                MediationManager manager = (MediationManager) target;
                Context activityContext = (Context) context;
                ImageUtils listener = (ImageUtils) payload;
                MaxInterstitialAd interstitialAd = manager.interstitialAd;
                // A ready ad is acted on at once; a missing or unready one only sets showPending
                // on the manager and returns.
                if (interstitialAd != null && interstitialAd.isReady()) {
                    Log.i("AppLovin", "loadSplashInterstitialAds:show ad on delay ");
                    if (showNow) {
                        manager.showInterstitial((Activity) activityContext, listener);
                    } else {
                        listener.onAdCompleted();
                    }
                } else {
                    Log.i("AppLovin", "loadSplashInterstitialAds: delay validate");
                    manager.showPending = true;
                    return;
                }
                break;
            }
            case 1: {
                MediationManager manager = (MediationManager) target;
                Context activityContext = (Context) context;
                ImageUtils listener = (ImageUtils) payload;
                manager.getClass();
                Log.e("AppLovin", "loadSplashInterstitialAds: on timeout");
                // Set before the readiness check, so the timeout is recorded whether or not an ad
                // is then shown.
                manager.timedOut = true;
                MaxInterstitialAd interstitialAd = manager.interstitialAd;
                if (interstitialAd != null && interstitialAd.isReady()) {
                    Log.i("AppLovin", "loadSplashInterstitialAds:show ad on timeout ");
                    if (showNow) {
                        manager.showInterstitial((Activity) activityContext, listener);
                        return;
                    } else {
                        listener.onAdCompleted();
                        return;
                    }
                }
                // With no ready ad, a non-null listener is told the ad closed and loading is
                // cleared; a null listener leaves loading untouched.
                if (listener != null) {
                    listener.onAdClosed();
                    manager.loading = false;
                    return;
                }
                return;
            }
            default:
                FragmentInternals.d(target, context, showNow, (ArrayMap) payload);
        }
    }
}
