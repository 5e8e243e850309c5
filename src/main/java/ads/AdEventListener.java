/*
 * Routes ad lifecycle callbacks to screen navigation. The integer type given at construction picks
 * the behaviour, and the stored target is cast to the class that type expects. Types 1 to 5 and 7
 * move the user on to the next screen both when the ad closes and when it fails to show, so
 * navigation does not depend on the ad succeeding. Type 6 instead manages the watermark state of
 * ThemeCreatingActivity: opening the ad removes the watermark, closing drops the ad reference, and
 * a failure may reload the ad. Types outside 1 to 7 are ignored by every callback.
 */
package ads;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import ad.callbacks.AdHelper;

import adevents.AdCallback;

import app.ads2.AdBridge;

import app.imageutil.ImageUtils;

import app.slideshow.data.AdUnitIds;
import app.slideshow.data.AppState;

import app.ui2.HomeNavigationListener;
import app.ui2.SplashActivityCallback;

import ph.talrolor.photoslideshowwithmusic.MyApplication;
import ph.talrolor.photoslideshowwithmusic.act.CreatedActivity;
import ph.talrolor.photoslideshowwithmusic.act.DragActivity;
import ph.talrolor.photoslideshowwithmusic.act.SplashActivity;
import ph.talrolor.photoslideshowwithmusic.act.ThemeCreatingActivity;
import ph.talrolor.photoslideshowwithmusic.act.ThemeImagePickerActivity;
import ph.talrolor.photoslideshowwithmusic.act.ThemesDisplayActivity;
import ph.talrolor.photoslideshowwithmusic.slideshow.SlideMakerActivity;

public final class AdEventListener extends AdCallback {

    /**
     * Object the callbacks act on. Its class must match type: DragActivity for 1,
     * HomeNavigationListener for 2 to 4, SplashActivityCallback for 5, ThemeCreatingActivity for 6
     * and ThemeImagePickerActivity for 7. A mismatched pair fails with ClassCastException at the
     * first callback that casts it.
     */
    public final Object target;

    @Override
    public final void onAdClosed() {

        // Handles the normal end of an ad. onAdFailedToShow repeats the same navigation for every
        // type except 6, so a change to one flow usually needs the same change in the other.
        switch (this.type) {
            case 1:
                Log.i("Dynamicgrid", "onAdClosed: start content and finish main");
                // Coming from the main screen skips the image check. The flag is cleared first, so
                // a later close on the same activity goes through the check.
                if (((DragActivity) this.target).fromMain) {
                    ((DragActivity) this.target).fromMain = false;
                    ((DragActivity) this.target).startActivity(new Intent((DragActivity) this.target, SlideMakerActivity.class));
                    ((DragActivity) this.target).finish();
                } else {
                    // Otherwise at least one saved image is required. With an empty
                    // AppState.savedImages, the user gets a toast and is sent back instead of to
                    // SlideMakerActivity.
                    if (AppState.savedImages.size() > 0) {
                        ((DragActivity) this.target).startActivity(new Intent((DragActivity) this.target, SlideMakerActivity.class));
                        ((DragActivity) this.target).finish();
                    } else {
                        // The toast takes the static DragActivity.instance as its context rather
                        // than target, so that field has to be set.
                        Toast.makeText(DragActivity.instance, "You need at least one image to create video!", Toast.LENGTH_SHORT).show();
                        ((DragActivity) this.target).onBackPressed();
                    }
                }
                break;
            // Types 2 to 4 act on the activity held by the HomeNavigationListener. Types 3 and 4
            // also finish it, so the new screen replaces it.
            case 2:
                ((HomeNavigationListener) this.target).activity.openImagePicker();
                break;
            case 3:
                ((HomeNavigationListener) this.target).activity.startActivity(new Intent(((HomeNavigationListener) this.target).activity, ThemesDisplayActivity.class));
                ((HomeNavigationListener) this.target).activity.finish();
                break;
            case 4:
                ((HomeNavigationListener) this.target).activity.startActivity(new Intent(((HomeNavigationListener) this.target).activity, CreatedActivity.class));
                ((HomeNavigationListener) this.target).activity.finish();
                break;
            case 5:
                SplashActivity.openNextScreen(((SplashActivityCallback) this.target).activity);
                break;
            // Only the stored ad reference is cleared here, because the watermark was already
            // removed in onAdOpened.
            case 6:
                ((ThemeCreatingActivity) this.target).interstitialAd = null;
                break;
            case 7:
                Log.i("ThemeAct", "onAdClosed: start content and finish main");
                ((ThemeImagePickerActivity) this.target).startActivity(new Intent((ThemeImagePickerActivity) this.target, ThemeCreatingActivity.class));
                ((ThemeImagePickerActivity) this.target).finish();
                break;
        }
    }

    @Override
    public final void onAdOpened() {
        // For type 6, opening the interstitial counts as watched: the watermark flag is cleared
        // and the overlay view hidden. onAdFailedToShow later reads that flag.
        switch (this.type) {
            case 6:
                ((ThemeCreatingActivity) this.target).isWatermark = false;
                ((ThemeCreatingActivity) this.target).watermarkView.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public final void onAdFailedToShow(AdBridge errorMessage) {
        String error;
        switch (this.type) {
            case 1:
                error = errorMessage.getErrorMessage();
                Log.i("Dynamicgrid", "onAdFailedToShow:" + error);
                if (((DragActivity) this.target).fromMain) {
                    ((DragActivity) this.target).fromMain = false;
                    ((DragActivity) this.target).startActivity(new Intent((DragActivity) this.target, SlideMakerActivity.class));
                    ((DragActivity) this.target).finish();
                } else {
                    if (AppState.savedImages.size() > 0) {
                        ((DragActivity) this.target).startActivity(new Intent((DragActivity) this.target, SlideMakerActivity.class));
                        ((DragActivity) this.target).finish();
                    } else {
                        Toast.makeText(DragActivity.instance, "You need at least one image to create video!", Toast.LENGTH_SHORT).show();
                        ((DragActivity) this.target).onBackPressed();
                    }
                }
                break;
            case 2:
                ((HomeNavigationListener) this.target).activity.openImagePicker();
                break;
            case 3:
                ((HomeNavigationListener) this.target).activity.startActivity(new Intent(((HomeNavigationListener) this.target).activity, ThemesDisplayActivity.class));
                ((HomeNavigationListener) this.target).activity.finish();
                break;
            case 4:
                ((HomeNavigationListener) this.target).activity.startActivity(new Intent(((HomeNavigationListener) this.target).activity, CreatedActivity.class));
                ((HomeNavigationListener) this.target).activity.finish();
                break;
            case 5:
                SplashActivity.openNextScreen(((SplashActivityCallback) this.target).activity);
                break;
            case 6:
                // Because onAdOpened clears isWatermark, a reload is tried only while the
                // watermark is still on. With a connection and AppState.isEnabled false, a new
                // interstitial is loaded; otherwise remote config is fetched instead.
                if (((ThemeCreatingActivity) this.target).isWatermark) {
                    ((ThemeCreatingActivity) this.target).interstitialAd = null;
                    if (ImageUtils.isNetworkConnected() && !AppState.isEnabled) {
                        ((ThemeCreatingActivity) this.target).interstitialAd = AdHelper.getInstance().loadAd((ThemeCreatingActivity) this.target, AdUnitIds.interstitialId);

                    } else {
                        MyApplication.fetchRemoteConfig();
                    }
                }

                ((ThemeCreatingActivity) this.target).d.dismiss();
                ((ThemeCreatingActivity) this.target).startButton.setText(((ThemeCreatingActivity) this.target).getString(2131952393));
                break;
            case 7:
                // Type 7 logs the error and still opens ThemeCreatingActivity, the same path as
                // its onAdClosed branch.
                error = errorMessage.getErrorMessage();
                Log.i("ThemeAct", "onAdFailedToShow:" + error);
                ((ThemeImagePickerActivity) this.target).startActivity(new Intent((ThemeImagePickerActivity) this.target, ThemeCreatingActivity.class));
                ((ThemeImagePickerActivity) this.target).finish();
                break;
        }
    }

    /**
     * Empty for every type, so a finished load changes nothing here.
     */
    @Override
    public final void onAdLoaded() {
    }

    @Override
    public final void onInterstitialShow() {
        // Only logs, and only for types 1 and 7.
        switch (this.type) {
            case 1:
                Log.d("Dynamicgrid", "onInterstitialShow");
                break;
            case 7:
                Log.d("ThemeAct", "onInterstitialShow");
                break;
        }
    }

    /**
     * Selects the branch in every callback and, like target, is fixed at construction.
     */
    public final int type;

    public AdEventListener(Object target, int type) {
        super(1);
        this.type = type;
        this.target = target;
    }
}
