/*
 * Reacts to full-screen ad events for SlideMakerActivity, with mode choosing between two flows and
 * state carried through the activity's public fields and AppState. In mode 0, a shown ad clears
 * watermarkRequired and hides backgroundImage. In mode 0, a failure to show either reloads the
 * interstitial while watermarkRequired is still set, or goes on to the storage check and the text
 * sticker dialog. In other modes, a shown ad sets pendingStart and starts loading an interstitial.
 * Dismissal then applies pendingTransitionIndex to every slide on the shared GL player and
 * restarts playback.
 */
package app.slideshow.internal;

import android.util.Log;
import android.view.inputmethod.InputMethodManager;

import ad.callbacks.AdHelper;
import app.ads.AdEventListener;
import app.ads2.AdBridge;
import app.imageutil.ImageUtils;
import app.slideshow.data.AdUnitIds;
import app.slideshow.data.AppState;
import app.video.GlHolder;

import ph.talrolor.photoslideshowwithmusic.MyApplication;
import ph.talrolor.photoslideshowwithmusic.slideshow.SlideMakerActivity;
import ph.talrolor.photoslideshowwithmusic.slideshow.model.Transition;

public final class SlideAdCallback extends AdEventListener {
    public final int mode;
    public final SlideMakerActivity activity;

    public SlideAdCallback(SlideMakerActivity slideMakerActivity, int n) {
        super(1);
        this.mode = n;
        this.activity = slideMakerActivity;
    }

    @Override
    public final void onAdClicked() {
    }

    @Override
    public final void onAdFailedToShow(AdBridge error) {
        switch (this.mode) {
            default: {
                SlideMakerActivity slideMakerActivity = this.activity;
                // The rewarded ad is dropped and an interstitial load starts in its place;
                // pendingStart is not touched on this path.
                slideMakerActivity.rewardedAd = null;
                slideMakerActivity.loadInterstitialAd();
                return;
            }
            case 0: {
                SlideMakerActivity slideMakerActivity = this.activity;
                Log.d("SlideMakerActivity", "Ad failed to show.");
                // While watermarkRequired is still true, a new interstitial is loaded only when
                // the network is up and AppState.isEnabled is false; otherwise remote config is
                // fetched instead.
                if (slideMakerActivity.watermarkRequired) {
                    slideMakerActivity.interstitialAd = null;
                    if (ImageUtils.isNetworkConnected() && !AppState.isEnabled) {
                        slideMakerActivity.interstitialAd = AdHelper.getInstance().loadAd(slideMakerActivity, AdUnitIds.interstitialId);
                    } else {
                        MyApplication.fetchRemoteConfig();
                    }
                } else if (SlideMakerActivity.getAvailableStorageMb() <= 100L) {
                    slideMakerActivity.showLowStorageDialog();
                } else {
                    slideMakerActivity.textStickerDialog.show();
                    // The system service may come back null. The flags 2 and 0 force the soft
                    // keyboard to show for the sticker dialog's input.
                    InputMethodManager inputMethodManager = (InputMethodManager) slideMakerActivity.getSystemService("input_method");
                    if (inputMethodManager != null) {
                        inputMethodManager.toggleSoftInput(2, 0);
                    }
                }
                // Every mode 0 failure path ends here, dismissing watermarkDialog and resetting
                // the button label from a string resource.
                slideMakerActivity.watermarkDialog.dismiss();
                slideMakerActivity.watermarkButton.setText(slideMakerActivity.getString(2131952393));
                return;
            }
        }
    }

    @Override
    public final void onAdDismissed() {
        // Mode 0 ignores dismissal. The other modes act only when onAdShown has set pendingStart
        // beforehand.
        switch (this.mode) {
            case 0: {
                return;
            }
            default:
        }
        SlideMakerActivity slideMakerActivity = this.activity;
        if (!slideMakerActivity.pendingStart) return;
        // Example: secondsPerSlide 1 gives 800 ms transitions, and 3 gives 1300 ms.
        if (AppState.secondsPerSlide <= 1) {
            slideMakerActivity.transitionDurationMs = 800L;
        } else {
            slideMakerActivity.transitionDurationMs = 1300L;
        }
        // The preview is stopped before any transition on GlHolder.shared is replaced.
        slideMakerActivity.stopPreview();
        int index = slideMakerActivity.pendingTransitionIndex;
        // Index 0 means each image keeps its own transition, looked up through slideTransitionIndexes, which
        // needs at least savedImages.size() entries.
        if (index == 0) {
            for (index = 0; index < AppState.savedImages.size(); ++index) {
                GlHolder.shared.setTransition(index, SlideMakerActivity.createTransition(((Transition) AppState.transitions.get((Integer) AppState.slideTransitionIndexes.get(index))).mId), slideMakerActivity.transitionDurationMs);
            }
        } else {
            // Non-zero indexes are 1-based into transitions; the chosen transition is unlocked
            // and applied to every image.
            AppState.selectedTransition = (Transition) AppState.transitions.get(index - 1);
            ((Transition) AppState.transitions.get(slideMakerActivity.pendingTransitionIndex - 1)).setIsPremium(0);
            // The old selected row is kept in index, so the adapter redraws both the old row and
            // the new one.
            index = AppState.selectedTransitionRow;
            AppState.selectedTransitionRow = slideMakerActivity.pendingTransitionIndex;
            slideMakerActivity.transitionAdapter.notifyItemChanged(index);
            slideMakerActivity.transitionAdapter.notifyItemChanged(AppState.selectedTransitionRow);
            for (index = 0; index < AppState.savedImages.size(); ++index) {
                GlHolder.shared.setTransition(index, SlideMakerActivity.createTransition(AppState.selectedTransition.mId), slideMakerActivity.transitionDurationMs);
            }
        }
        slideMakerActivity.clearThumbnails();
        slideMakerActivity.playButton.performClick();
        // Cleared last, so a later dismissal without a new onAdShown changes nothing.
        slideMakerActivity.pendingStart = false;
    }

    @Override
    public final void onAdShown() {
        switch (this.mode) {
            default: {
                SlideMakerActivity slideMakerActivity = this.activity;
                // Read and cleared by onAdDismissed, which applies the pending transition only
                // when this flag is set.
                slideMakerActivity.pendingStart = true;
                slideMakerActivity.rewardedAd = null;
                slideMakerActivity.loadInterstitialAd();
                Log.d("SlideMakerActivity", "The rewarded true");
                return;
            }
            case 0: 
        }
        SlideMakerActivity slideMakerActivity = this.activity;
        // Mode 0 falls through the empty case to here. With watermarkRequired false, a later mode
        // 0 failure skips the interstitial reload, and visibility 8 hides backgroundImage.
        slideMakerActivity.watermarkRequired = false;
        slideMakerActivity.backgroundImage.setVisibility(8);
        Log.d("SlideMakerActivity", "The rewarded true R");
    }
}
