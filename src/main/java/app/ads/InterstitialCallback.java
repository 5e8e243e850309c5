/*
 * Receives full-screen interstitial events from the ad SDK in two modes. Kinds 0 to 2 serve splash
 * interstitials for an AdManager: they update its showing flags and the booleans s, r and t on
 * AppOpenManager.c(), dismiss its loading dialog and pass each event to an ImageUtils host under
 * another method name. Kind 3, set by the mediation constructor, forwards open and close to a
 * MediationInterstitialListener along with its adapter. The show callback keeps the ad unit id
 * that the later click callback logs.
 */
package app.ads;

import android.app.Dialog;
import android.util.Log;

import com.ads.control.admob.AppOpenManager;
import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.mediation.MediationInterstitialListener;

import app.imageutil.ImageUtils;
import coroutines.AdClickRouter;

public final class InterstitialCallback extends FullScreenContentCallback {
    // 0-2 serve the splash interstitial flows, 3 forwards to a mediation listener.
    public final int kind;
    /**
     * An AdManager for kinds 0 to 2, a MediationInterstitialListener for kind 3; each branch casts
     * it, so it must match the kind.
     */
    public final Object owner;
    /**
     * The ImageUtils host for kinds 0 to 2, which may be null and is then skipped; for kind 3 the
     * AbstractAdViewAdapter handed back to the mediation listener.
     */
    public final Object host;
    /**
     * Set on show for kinds 0 and 2 from the ad before its field is nulled; kind 1 never sets it,
     * so kind 1 never logs a click.
     */
    private String shownAdUnitId;

    /**
     * Fixes kind at 3, so each event here either calls super or reaches the mediation listener.
     */
    public InterstitialCallback(AbstractAdViewAdapter abstractAdViewAdapter, MediationInterstitialListener mediationInterstitialListener) {
        this.kind = 3;
        this.host = abstractAdViewAdapter;
        this.owner = mediationInterstitialListener;
    }

    /**
     * Kinds 0 to 2 report the click to the host as onAdShown, which AdLoadListener kind 0 and
     * PriorityAdCallback turn back into the listener's onAdClicked. While manager.loading is true
     * the click also sets t on AppOpenManager.c().
     */
    @Override
    public final void onAdClicked() {
        switch (kind) {
            case 0:
                super.onAdClicked();
                ImageUtils imageUtils = (ImageUtils) this.host;
                if (imageUtils != null) {
                    imageUtils.onAdShown();
                }
                AdManager manager = (AdManager) this.owner;
                if (manager.loading) {
                    AppOpenManager.c().t = true;
                }
                // The click is logged with the ad unit id kept by the show step, which clears the
                // ad field for kinds 0 and 2.
                if (shownAdUnitId != null) {
                    AdClickRouter.logAdClick(manager.appContext, shownAdUnitId);
                }
                return;
            case 1:
                super.onAdClicked();
                ImageUtils imageUtils2 = (ImageUtils) this.host;
                if (imageUtils2 != null) {
                    imageUtils2.onAdShown();
                }
                if (((AdManager) this.owner).loading) {
                    AppOpenManager.c().t = true;
                }
                return;
            case 2:
                super.onAdClicked();
                ImageUtils imageUtils3 = (ImageUtils) this.host;
                if (imageUtils3 != null) {
                    imageUtils3.onAdShown();
                }
                AdManager manager2 = (AdManager) this.owner;
                if (manager2.loading) {
                    AppOpenManager.c().t = true;
                }
                if (shownAdUnitId != null) {
                    AdClickRouter.logAdClick(manager2.appContext, shownAdUnitId);
                }
                return;
            default:
                super.onAdClicked();
                return;
        }
    }

    /**
     * The host hears an impression as onAdDismissedFullScreenContent, which the relaying callbacks
     * pass on as onAdImpression; kind 3 only calls super.
     */
    @Override
    public final void onAdImpression() {
        switch (kind) {
            case 0:
                super.onAdImpression();
                ImageUtils imageUtils = (ImageUtils) this.host;
                if (imageUtils != null) {
                    imageUtils.onAdDismissedFullScreenContent();
                    return;
                }
                return;
            case 1:
                super.onAdImpression();
                ImageUtils imageUtils2 = (ImageUtils) this.host;
                if (imageUtils2 != null) {
                    imageUtils2.onAdDismissedFullScreenContent();
                    return;
                }
                return;
            case 2:
                super.onAdImpression();
                ImageUtils imageUtils3 = (ImageUtils) this.host;
                if (imageUtils3 != null) {
                    imageUtils3.onAdDismissedFullScreenContent();
                    return;
                }
                return;
            default:
                super.onAdImpression();
                return;
        }
    }

    /**
     * For kinds 0 to 2 the host gets onAdStarted, only while splashDismissed is false, then
     * onAdClicked; relayed, these become onNextAction and onAdClosed. The loading dialog is
     * dismissed only when there is a host. Kind 2 clears s but leaves r as it is, unlike kinds 0
     * and 1.
     */
    @Override
    public final void onAdDismissedFullScreenContent() {
        switch (kind) {
            case 0:
                Log.d("AperoAdmob", " Splash:onAdDismissedFullScreenContent ");
                AppOpenManager.c().s = false;
                AppOpenManager.c().r = true;
                AdManager manager = (AdManager) this.owner;
                manager.splashMediumInterstitial = null;
                ImageUtils imageUtils = (ImageUtils) this.host;
                if (imageUtils != null) {
                    if (!manager.splashDismissed) {
                        imageUtils.onAdStarted();
                    }
                    imageUtils.onAdClicked();
                    Dialog dialog = manager.loadingDialog;
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }
                // Reset even when there is no host, so every splash kind ends its dismissal with
                // splashShowing false.
                manager.splashShowing = false;
                return;
            case 1:
                Log.d("AperoAdmob", " Splash:onAdDismissedFullScreenContent ");
                AppOpenManager.c().s = false;
                AppOpenManager.c().r = true;
                AdManager manager2 = (AdManager) this.owner;
                manager2.getClass();
                ImageUtils imageUtils2 = (ImageUtils) this.host;
                if (imageUtils2 != null) {
                    if (!manager2.splashDismissed) {
                        imageUtils2.onAdStarted();
                    }
                    imageUtils2.onAdClicked();
                    Dialog dialog2 = manager2.loadingDialog;
                    if (dialog2 != null) {
                        dialog2.dismiss();
                    }
                }
                manager2.splashShowing = false;
                return;
            case 2:
                Log.d("AperoAdmob", " Splash:onAdDismissedFullScreenContent ");
                AppOpenManager.c().s = false;
                AdManager manager3 = (AdManager) this.owner;
                manager3.splashInterstitial = null;
                ImageUtils imageUtils3 = (ImageUtils) this.host;
                if (imageUtils3 != null) {
                    if (!manager3.splashDismissed) {
                        imageUtils3.onAdStarted();
                    }
                    imageUtils3.onAdClicked();
                    Dialog dialog3 = manager3.loadingDialog;
                    if (dialog3 != null) {
                        dialog3.dismiss();
                    }
                }
                manager3.splashShowing = false;
                return;
            // Kind 3 reports the close to the mediation listener, passing its adapter.
            default:
                ((MediationInterstitialListener) this.owner).onAdClosed((AbstractAdViewAdapter) this.host);
                return;
        }
    }

    /**
     * Kinds 0 and 2 null their ad field (kind 1 has none), and all three clear splashShowing
     * before the host runs. The host then gets onAdFailedToShow, then onAdStarted unless
     * splashDismissed. A host that starts a fallback in onAdFailedToShow, as PriorityAdCallback
     * does, sets resumed first, so its onAdStarted skips onNextAction. Kind 3 only calls super.
     */
    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        switch (kind) {
            case 0:
                Log.e("AperoAdmob", "Splash onAdFailedToShowFullScreenContent: " + adError.getMessage());
                AdManager manager = (AdManager) this.owner;
                manager.splashMediumInterstitial = null;
                manager.splashShowing = false;
                ImageUtils imageUtils = (ImageUtils) this.host;
                if (imageUtils != null) {
                    imageUtils.onAdFailedToShow(adError);
                    if (!manager.splashDismissed) {
                        imageUtils.onAdStarted();
                    }
                    Dialog dialog = manager.loadingDialog;
                    if (dialog != null) {
                        dialog.dismiss();
                        return;
                    }
                    return;
                }
                return;
            case 1:
                Log.e("AperoAdmob", "Splash onAdFailedToShowFullScreenContent: " + adError.getMessage());
                AdManager manager2 = (AdManager) this.owner;
                manager2.getClass();
                manager2.splashShowing = false;
                ImageUtils imageUtils2 = (ImageUtils) this.host;
                if (imageUtils2 != null) {
                    imageUtils2.onAdFailedToShow(adError);
                    if (!manager2.splashDismissed) {
                        imageUtils2.onAdStarted();
                    }
                    Dialog dialog2 = manager2.loadingDialog;
                    if (dialog2 != null) {
                        dialog2.dismiss();
                        return;
                    }
                    return;
                }
                return;
            case 2:
                Log.e("AperoAdmob", "Splash onAdFailedToShowFullScreenContent: " + adError.getMessage());
                AdManager manager3 = (AdManager) this.owner;
                manager3.splashInterstitial = null;
                manager3.splashShowing = false;
                ImageUtils imageUtils3 = (ImageUtils) this.host;
                if (imageUtils3 != null) {
                    imageUtils3.onAdFailedToShow(adError);
                    if (!manager3.splashDismissed) {
                        imageUtils3.onAdStarted();
                    }
                    Dialog dialog3 = manager3.loadingDialog;
                    if (dialog3 != null) {
                        dialog3.dismiss();
                        return;
                    }
                    return;
                }
                return;
            default:
                super.onAdFailedToShowFullScreenContent(adError);
                return;
        }
    }

    /**
     * Kinds 0 to 2 set mediumShowing and s true and splashShowing false; kinds 0 and 1 also set r
     * false. Kinds 0 and 2 copy the ad unit id before nulling their field, since the click
     * callback can no longer reach the ad.
     */
    @Override
    public final void onAdShowedFullScreenContent() {
        switch (kind) {
            case 0:
                Log.d("AperoAdmob", " Splash:onAdShowedFullScreenContent ");
                AdManager manager = (AdManager) this.owner;
                manager.mediumShowing = true;
                AppOpenManager.c().s = true;
                AppOpenManager.c().r = false;
                manager.splashShowing = false;
                // With no stored ad the id is left unchanged, which is null on a first show.
                if (manager.splashMediumInterstitial != null) {
                    shownAdUnitId = manager.splashMediumInterstitial.getAdUnitId();
                }
                manager.splashMediumInterstitial = null;
                return;
            case 1:
                AdManager manager2 = (AdManager) this.owner;
                manager2.mediumShowing = true;
                Log.d("AperoAdmob", " Splash:onAdShowedFullScreenContent ");
                AppOpenManager.c().s = true;
                AppOpenManager.c().r = false;
                manager2.splashShowing = false;
                return;
            case 2:
                Log.d("AperoAdmob", " Splash:onAdShowedFullScreenContent ");
                AdManager manager3 = (AdManager) this.owner;
                manager3.mediumShowing = true;
                AppOpenManager.c().s = true;
                manager3.splashShowing = false;
                if (manager3.splashInterstitial != null) {
                    shownAdUnitId = manager3.splashInterstitial.getAdUnitId();
                }
                manager3.splashInterstitial = null;
                return;
            // Kind 3 reports the open to the mediation listener.
            default:
                ((MediationInterstitialListener) this.owner).onAdOpened((AbstractAdViewAdapter) this.host);
                return;
        }
    }

    /**
     * callback may be null, since kinds 0 to 2 null-check the host before each use.
     */
    public InterstitialCallback(AdManager manager, ImageUtils callback, int i) {
        this.kind = i;
        this.owner = manager;
        this.host = callback;
    }
}
