/*
 * Handles several SlideMakerActivity buttons with one listener, choosing the behavior by the
 * action code given at construction. The actions close the preview dialog, show a rewarded or
 * interstitial ad, close or open the text sticker dialog together with the keyboard, or mark the
 * watermark as required.
 */
package app.slideshow.internal;

import android.app.Dialog;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import ad.callbacks.AdHelper;
import app.ads2.RewardedAdHolder;

import ph.talrolor.photoslideshowwithmusic.slideshow.SlideMakerActivity;

public final class SlideMakerClickListener implements View.OnClickListener {
   public final int action;
   public final SlideMakerActivity activity;

   @Override
   public final void onClick(View view) {
      int action = this.action;
      SlideMakerActivity activity = this.activity;
      switch (action) {
         case 0:
            // The dialog is touched only while the activity is not finishing, and a null dialog is
            // skipped.
            if (!activity.isFinishing()) {
               Dialog dialog = activity.previewDialog;
               if (dialog != null) {
                  dialog.dismiss();
               }
            }
            return;
         case 1: {
            RewardedAdHolder rewardedAd = activity.rewardedAd;
            // Without a loaded ad, onRewardUnavailable runs and the preview dialog is not
            // dismissed here.
            if (rewardedAd != null && rewardedAd.isLoaded()) {
               AdHelper.getInstance().showAd(activity, activity.rewardedAd, new SlideAdCallback(activity, 1));
               activity.previewDialog.dismiss();
               activity.previewButton.setText(activity.getString(2131952393));
            } else {
               activity.onRewardUnavailable();
            }
            return;
         }
         case 2: {
            activity.textStickerDialog.dismiss();
            InputMethodManager inputManager = (InputMethodManager)activity.getSystemService("input_method");
            if (inputManager != null) {
               inputManager.toggleSoftInput(1, 0);
            }
            return;
         }
         case 3:
            activity.watermarkDialog.dismiss();
            // startExport reads watermarkRequired to add the watermark input to the ffmpeg
            // command.
            activity.watermarkRequired = true;
            return;
         case 4:
            activity.watermarkDialog.dismiss();
            // At exactly 100 the low-storage dialog is shown; 101 or more opens the text sticker
            // dialog and the keyboard.
            if (SlideMakerActivity.getAvailableStorageMb() <= 100L) {
               activity.showLowStorageDialog();
            } else {
               activity.textStickerDialog.show();
               InputMethodManager inputManager = (InputMethodManager)activity.getSystemService("input_method");
               if (inputManager != null) {
                  inputManager.toggleSoftInput(2, 0);
               }
            }
            return;
         // Any other code, negatives included, lands here; if the interstitial ad is not loaded,
         // nothing is done.
         default: {
            RewardedAdHolder exportRewardedAd = activity.interstitialAd;
            if (exportRewardedAd != null && exportRewardedAd.isLoaded()) {
               AdHelper.getInstance().showAd(activity, activity.interstitialAd, new SlideAdCallback(activity, 0));
               activity.watermarkDialog.dismiss();
               activity.watermarkButton.setText(activity.getString(2131952393));
            }
            return;
         }
      }
   }

   public SlideMakerClickListener(SlideMakerActivity activity, int action) {
      this.action = action;
      this.activity = activity;
   }
}
