/*
 * Relays the events of a shown interstitial to an AdEventListener. When the ad reaches onAdClicked
 * or fails to show, it asks AdManager to load a new interstitial for the same ad unit. That reload
 * reports back through an AdmobReloadCallback, which writes the new ad into the shared
 * InterstitialAdHolder and then tells the same listener about onAdReloaded or a load error. The
 * Context is kept only to start the reload.
 */
package ad.callbacks;

import android.content.Context;
import android.util.Log;

import app.ads.AdManager;
import app.ads2.AdBridge;
import app.ads2.InterstitialAdHolder;
import app.imageutil.ImageUtils;

import com.google.android.gms.ads.AdError;

import adevents.AdEventListener;

import ads.AdCallback;

public final class InterstitialShowCallback extends ImageUtils {
    public final AdEventListener adCallback;
    public final InterstitialAdHolder adHolder;
    public final Context appContext2;
    /**
     * The only constructor sets this to true and it is final, so every close or failed show leads
     * to a reload request.
     */
    public final boolean shouldReload;

    public InterstitialShowCallback(AdCallback adEventListener, Context context, InterstitialAdHolder interstitialAdHolder) {
        super(1);
        this.adCallback = adEventListener;
        this.shouldReload = true;
        this.appContext2 = context;
        this.adHolder = interstitialAdHolder;
    }

    @Override // app.imageutil.ImageUtils
    public final void onAdClicked() {
        Log.d("AperoAd", "onAdClosed: ");
        this.adCallback.onAdClosed();
        if (!this.shouldReload) {
            this.adHolder.onAdLoaded(null);
            return;
        }
        // adHolder.interstitialAd must still be set, because its ad unit id is read to request the
        // replacement. Branch 0 tells AdmobReloadCallback to clear the holder if that load fails.
        AdManager.getInstance().loadInterstitial(this.appContext2, this.adHolder.interstitialAd.getAdUnitId(), new AdmobReloadCallback(this, 0));
    }

    @Override // app.imageutil.ImageUtils
    public final void onAdDismissed() {
        this.adCallback.onAdDismissed();
    }

    @Override // app.imageutil.ImageUtils
    public final void onAdFailedToShow(AdError adError) {
        Log.d("AperoAd", "onAdFailedToShow: ");
        this.adCallback.onAdShowFailed(new AdBridge(adError));
        if (!this.shouldReload) {
            this.adHolder.onAdLoaded(null);
            return;
        }
        InterstitialAdHolder adHolder = this.adHolder;
        // Branch 1 keeps the holder's current ad if the reload fails.
        AdManager.getInstance().loadInterstitial(this.appContext2, adHolder.interstitialAd.getAdUnitId(), new AdmobReloadCallback(this, 1));
    }

    @Override // app.imageutil.ImageUtils
    public final void onAdShown() {
        this.adCallback.onAdShown();
    }

    @Override // app.imageutil.ImageUtils
    public final void onAdStarted() {
        // The listener's onNextAction is driven by the base class's onAdStarted event.
        Log.d("AperoAd", "onNextAction: ");
        this.adCallback.onNextAction();
    }
}
