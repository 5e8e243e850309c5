/*
 * Relays ImageUtils events to a listener reached through owner, with kind choosing the owner's
 * type. Kinds 0 to 2 serve the fallback shows begun by PriorityAdCallback: 1 for the medium ad, 2
 * for the normal ad after a failed medium one, and 0 for the normal ad after the kind 1 fallback
 * fails. Kinds 3 and 4 act alike on an AdListenerHolder, and any other kind opens the next screen
 * for a SplashActivityCallback. Event names are mapped as in PriorityAdCallback.
 */
package app.ads;

import com.google.android.gms.ads.AdError;

import ad.callbacks.AdListenerHolder;
import app.ads2.AdBridge;
import app.imageutil.ImageUtils;
import app.ui2.SplashActivityCallback;
import ph.talrolor.photoslideshowwithmusic.act.SplashActivity;

public final class SplashAdCallback extends ImageUtils {
    // Selects the owner's type and the flow this callback forwards to.
    public final int kind;
    /**
     * A SplashAdCallback for kind 0, a PriorityAdCallback for 1 and 2, an AdListenerHolder for 3
     * and 4, a SplashActivityCallback otherwise; a wrong type throws ClassCastException on first
     * use.
     */
    public final Object owner;

    /**
     * Kind 0 reaches through two owners to the same PriorityAdCallback listener the rest of the
     * cascade uses; the default kind ignores this event.
     */
    @Override
    public final void onAdShown() {
        switch (kind) {
            case 0:
                ((PriorityAdCallback) ((SplashAdCallback) owner).owner).listener.onAdClicked();
                return;
            case 1:
                ((PriorityAdCallback) owner).listener.onAdClicked();
                return;
            case 2:
                ((PriorityAdCallback) owner).listener.onAdClicked();
                return;
            case 3:
                ((AdListenerHolder) owner).listener.onAdClicked();
                return;
            case 4:
                ((AdListenerHolder) owner).listener.onAdClicked();
                return;
            default:
                return;
        }
    }

    /**
     * No kind here checks resumed, unlike PriorityAdCallback, so the fallback ad's own start
     * always reaches onNextAction.
     */
    @Override
    public final void onAdStarted() {
        switch (kind) {
            case 0:
                ((PriorityAdCallback) ((SplashAdCallback) owner).owner).listener.onNextAction();
                return;
            case 1:
                // Kind 1 is itself the fallback show (resumed is set before it starts), so it
                // forwards onNextAction as kinds 0 and 2 do.
                PriorityAdCallback priorityAdCallback = (PriorityAdCallback) owner;
                priorityAdCallback.listener.onNextAction();
                return;
            case 2:
                ((PriorityAdCallback) owner).listener.onNextAction();
                return;
            case 3:
                ((AdListenerHolder) owner).listener.onNextAction();
                return;
            case 4:
                ((AdListenerHolder) owner).listener.onNextAction();
                return;
            // The default kind opens the next screen from onAdStarted, onAdClicked and
            // onAdFailedToShow alike.
            default:
                SplashActivity.openNextScreen(((SplashActivityCallback) owner).activity);
                return;
        }
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        switch (kind) {
            case 0:
                ((PriorityAdCallback) ((SplashAdCallback) owner).owner).listener.onAdImpression();
                return;
            case 1:
                ((PriorityAdCallback) owner).listener.onAdImpression();
                return;
            case 2:
                ((PriorityAdCallback) owner).listener.onAdImpression();
                return;
            case 3:
                ((AdListenerHolder) owner).listener.onAdImpression();
                return;
            case 4:
                ((AdListenerHolder) owner).listener.onAdImpression();
                return;
            default:
                return;
        }
    }

    @Override
    public final void onAdClicked() {
        switch (kind) {
            case 0:
                ((PriorityAdCallback) ((SplashAdCallback) owner).owner).listener.onAdClosed();
                return;
            case 1:
                ((PriorityAdCallback) owner).listener.onAdClosed();
                return;
            case 2:
                ((PriorityAdCallback) owner).listener.onAdClosed();
                return;
            case 3:
                ((AdListenerHolder) owner).listener.onAdClosed();
                return;
            case 4:
                ((AdListenerHolder) owner).listener.onAdClosed();
                return;
            default:
                SplashActivity.openNextScreen(((SplashActivityCallback) owner).activity);
                return;
        }
    }

    /**
     * Kinds 0 and 2 end the cascade: they clear splashShowing and report onAdFailedToShow. Kind 1
     * reports onAdPriorityMediumFailedToShow, sets resumed and shows the normal ad. Kinds 3 and 4
     * forward the error without touching any flag.
     */
    @Override
    public final void onAdFailedToShow(AdError adError) {
        switch (kind) {
            case 0:
                PriorityAdCallback priorityAdCallback = (PriorityAdCallback) ((SplashAdCallback) owner).owner;
                priorityAdCallback.controller.splashShowing = false;
                priorityAdCallback.listener.onAdFailedToShow(new AdBridge(adError));
                return;
            case 1:
                PriorityAdCallback priorityAdCallback2 = (PriorityAdCallback) owner;
                priorityAdCallback2.controller.splashShowing = false;
                AdBridge adBridge = new AdBridge(adError);
                priorityAdCallback2.listener.onAdPriorityMediumFailedToShow(adBridge);
                AdManager adManager = priorityAdCallback2.controller;
                adManager.resumed = true;
                // Passing this SplashAdCallback rather than its PriorityAdCallback is why kind 0
                // unwraps owner twice.
                adManager.showSplash(priorityAdCallback2.activity, new SplashAdCallback(this, 0));
                return;
            case 2:
                PriorityAdCallback priorityAdCallback3 = (PriorityAdCallback) owner;
                priorityAdCallback3.controller.splashShowing = false;
                priorityAdCallback3.listener.onAdFailedToShow(new AdBridge(adError));
                return;
            case 3:
                ((AdListenerHolder) owner).listener.onAdFailedToShow(new AdBridge(adError));
                return;
            case 4:
                ((AdListenerHolder) owner).listener.onAdFailedToShow(new AdBridge(adError));
                return;
            default:
                SplashActivity.openNextScreen(((SplashActivityCallback) owner).activity);
                return;
        }
    }

    /**
     * Any owner is accepted; its type is checked only when an event casts it.
     */
    public SplashAdCallback(Object obj, int i) {
        super(1);
        this.kind = i;
        this.owner = obj;
    }
}
