/*
 * Relays events of the priority splash ad (kind 0) or the medium one (any other kind) to an
 * AdEventListener, and starts the next ad in the cascade when a show fails. A failed priority ad
 * leads to showSplashMedium with a kind 1 SplashAdCallback, and a failed medium ad leads to
 * showSplash with a kind 2 one. Both paths set the controller's resumed flag before the next ad
 * starts.
 */
package app.ads;

import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdError;

import ad.callbacks.AudioTranscodeThread;
import ad.events.AdEventListener;
import app.ads2.AdBridge;
import app.imageutil.ImageUtils;

public final class PriorityAdCallback extends ImageUtils {
    // 0 handles the priority splash ad, any other value the medium one.
    public final int kind;
    public final AdEventListener listener;
    public final AdManager controller;
    public final AppCompatActivity activity;

    public PriorityAdCallback(AdManager controller, AudioTranscodeThread listener, AppCompatActivity activity, int i) {
        super(1);
        this.kind = i;
        this.controller = controller;
        this.listener = listener;
        this.activity = activity;
    }

    /**
     * Both kinds map events as AdLoadListener kind 0 does: dismissal to onAdImpression, shown to
     * onAdClicked, clicked to onAdClosed, started to onNextAction.
     */
    @Override
    public final void onAdDismissedFullScreenContent() {
        switch (kind) {
            case 0:
                this.listener.onAdImpression();
                return;
            default:
                this.listener.onAdImpression();
                return;
        }
    }

    /**
     * splashShowing is cleared and the listener told before the fallback starts; the new
     * SplashAdCallback wraps this object to reach the same listener, controller and activity.
     */
    @Override
    public final void onAdFailedToShow(AdError adError) {
        int i = this.kind;
        AppCompatActivity appCompatActivity = this.activity;
        AdEventListener adEventListener = this.listener;
        AdManager adManager = this.controller;
        if (i != 0) {
            adManager.splashShowing = false;
            AdBridge priorityAdError = new AdBridge(adError);
            adEventListener.onAdPriorityMediumFailedToShow(priorityAdError);
            adManager.resumed = true;
            adManager.showSplash(appCompatActivity, new SplashAdCallback(this, 2));
            return;
        }
        adManager.splashShowing = false;
        Log.i("AperoAdmob", "onAdFailedToShowPriority: ");
        AdBridge normalAdError = new AdBridge(adError);
        adEventListener.onAdPriorityFailedToShow(normalAdError);
        adManager.resumed = true;
        adManager.showSplashMedium(appCompatActivity, new SplashAdCallback(this, 1));
    }

    @Override
    public final void onAdShown() {
        switch (kind) {
            case 0:
                this.listener.onAdClicked();
                return;
            default:
                this.listener.onAdClicked();
                return;
        }
    }

    /**
     * Once resumed is true after a failed show, onNextAction is left to the fallback ad's
     * callbacks, so an onAdStarted arriving on the failed ad's path does not fire it as well.
     */
    @Override
    public final void onAdStarted() {
        switch (kind) {
            case 0:
                if (!this.controller.resumed) {
                    this.listener.onNextAction();
                    return;
                }
                return;
            default:
                if (!this.controller.resumed) {
                    this.listener.onNextAction();
                    return;
                }
                return;
        }
    }

    @Override
    public final void onAdClicked() {
        int i = kind;
        if (i != 0) {
            this.listener.onAdClosed();
        } else {
            this.listener.onAdClosed();
        }
    }
}
