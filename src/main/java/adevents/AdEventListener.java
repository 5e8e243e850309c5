package adevents;

import com.google.android.gms.ads.rewarded.RewardItem;

import app.ads2.AdBridge;
import app.ads2.NativeAdHolder;
import app.core.AdTarget;
import callbacks.RewardCallback;

/**
 * The app-facing ad listener. Every hook defaults to doing nothing, so each screen overrides only
 * the events it reacts to. Three hooks also have a second, final name (proceed, onAdLoadFailed,
 * onAdShowFailed) that forwards to the first. The screens also handle one event under different
 * names: a close as onAdClosed or onAdDismissed, an earned reward as onAdOpened or onAdShown, so
 * those defaults forward too.
 */
public abstract class AdEventListener extends RewardCallback implements AdTarget {

    public AdEventListener() {
    }

    /**
     * kind is ignored: the listener is the same as with no argument.
     */
    public AdEventListener(int kind) {
    }

    /** The flow may go on to its next screen. */
    public void onNextAction() {
    }

    public final void proceed() {
        onNextAction();
    }

    public void onAdClosed() {
        onAdDismissed();
    }

    public void onAdDismissed() {
    }

    public void onAdShown() {
    }

    public void onAdClicked() {
    }

    public void onAdImpression() {
    }

    public void onAdOpened() {
        onAdShown();
    }

    /** The user earned a rewarded ad's reward. */
    @Override
    public void onRewardEarned(RewardItem rewardItem) {
        onAdOpened();
    }

    public void onAdLoaded() {
    }

    public void onAdReloaded() {
    }

    public void onInterstitialShow() {
    }

    /** A splash interstitial is loaded and may be shown. */
    public void onInterstitialReady() {
    }

    /** A splash app-open ad is loaded and may be shown. */
    public void onAppOpenReady() {
    }

    public void onAdFailedToLoad(AdBridge error) {
    }

    public final void onAdLoadFailed(AdBridge error) {
        onAdFailedToLoad(error);
    }

    public void onAdFailedToShow(AdBridge error) {
    }

    public final void onAdShowFailed(AdBridge error) {
        onAdFailedToShow(error);
    }

    public void onAdPriorityFailedToShow(AdBridge error) {
    }

    public void onAdPriorityMediumFailedToShow(AdBridge error) {
    }

    public void onNativeAdLoaded(NativeAdHolder nativeAd) {
    }
}
