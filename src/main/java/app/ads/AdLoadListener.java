/*
 * Adapts the ImageUtils callback methods to three uses chosen by kind. Kind 0 relays show events
 * to an AdEventListener under different method names, and on a failed show it first clears the
 * AdManager's splashShowing. Kind 1 hands a loaded interstitial to an InterstitialAdHolder, and
 * kind 2 stores a loaded rewarded ad with its status in a RewardedAdHolder. Every other pairing of
 * callback and kind does nothing.
 */
package app.ads;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;

import ad.events.AdEventListener;
import app.ads2.AdBridge;
import app.ads2.AdStatus;
import app.ads2.InterstitialAdHolder;
import app.ads2.RewardedAdHolder;
import app.core.AdTarget;
import app.imageutil.ImageUtils;

public final class AdLoadListener extends ImageUtils {
    // 0 forwards show events, 1 interstitial loads, 2 rewarded loads.
    public final int kind;
    /**
     * Read only by kind 0 on a failed show, where it is cast to AdManager.
     */
    public final Object owner;
    /**
     * Declared as AdTarget in the constructor but cast per kind: AdEventListener for 0,
     * InterstitialAdHolder for 1, RewardedAdHolder for 2; a mismatched object throws
     * ClassCastException at the first callback that casts it.
     */
    public final Object target;

    public AdLoadListener(Object obj, AdTarget adTarget, int i) {
        super(1);
        this.kind = i;
        this.owner = obj;
        this.target = adTarget;
    }

    @Override
    public final void onAdStarted() {
        switch (this.kind) {
            case 0:
                ((AdEventListener) this.target).onNextAction();
                return;
            default:
                return;
        }
    }

    /**
     * InterstitialCallback calls the host's onAdClicked when the ad is dismissed, so relaying it
     * as onAdClosed gives the listener a close.
     */
    @Override
    public final void onAdClicked() {
        switch (this.kind) {
            case 0:
                ((AdEventListener) this.target).onAdClosed();
                return;
            default:
                return;
        }
    }

    /**
     * InterstitialCallback calls onAdShown when the SDK reports a click, so forwarding to
     * onAdClicked restores the SDK's event name.
     */
    @Override
    public final void onAdShown() {
        switch (this.kind) {
            case 0:
                ((AdEventListener) this.target).onAdClicked();
                return;
            default:
                return;
        }
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        switch (this.kind) {
            case 0:
                ((AdEventListener) this.target).onAdImpression();
                return;
            default:
                return;
        }
    }

    /**
     * splashShowing is already false when the listener runs; the SDK error reaches it wrapped in
     * an AdBridge.
     */
    @Override
    public final void onAdFailedToShow(AdError adError) {
        switch (this.kind) {
            case 0:
                AdManager adManager = (AdManager) this.owner;
                adManager.splashShowing = false;
                ((AdEventListener) this.target).onAdFailedToShow(new AdBridge(adError));
                return;
            default:
                return;
        }
    }

    /**
     * The holder gets the ad object first, then its status becomes AD_LOADED.
     */
    @Override
    public final void onRewardedLoaded(RewardedAd rewardedAd) {
        switch (this.kind) {
            case 2:
                Log.i("AperoAd", "getRewardAd AdLoaded: ");
                RewardedAdHolder rewardedAdHolder = (RewardedAdHolder) this.target;
                rewardedAdHolder.rewardedAd = rewardedAd;
                rewardedAdHolder.status = AdStatus.AD_LOADED;
                return;
            default:
                return;
        }
    }

    @Override
    public final void onInterstitialLoaded(InterstitialAd interstitialAd) {
        switch (this.kind) {
            case 1:
                Log.d("AperoAd", "Admob onInterstitialLoad: ");
                ((InterstitialAdHolder) this.target).onAdLoaded(interstitialAd);
                return;
            default:
                return;
        }
    }

    /**
     * Empty for every kind, so a failed load leaves holders and their status as they were.
     */
    @Override
    public final void onLoadAdError(LoadAdError loadAdError) {
    }
}
