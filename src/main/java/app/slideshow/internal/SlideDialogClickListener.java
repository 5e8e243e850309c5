/*
 * Handles dialog button clicks for SlideMakerActivity, with the mode set at construction choosing
 * the action; which button was pressed is not read. Mode 0 resets editing state in AppState, stops
 * and releases the shared GL player, opens HomeActivity and finishes this activity. Modes 2 and 4
 * open the system settings screen for a result with request code 0. Every other mode only
 * dismisses the dialog.
 */
package app.slideshow.internal;

import android.content.DialogInterface;
import android.content.Intent;

import app.slideshow.LogSink;
import app.slideshow.data.AppState;
import app.video.GlHolder;

import ph.talrolor.photoslideshowwithmusic.act.HomeActivity;
import ph.talrolor.photoslideshowwithmusic.slideshow.SlideMakerActivity;

public final class SlideDialogClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final SlideMakerActivity activity;

    public SlideDialogClickListener(SlideMakerActivity slideMakerActivity, int n) {
        this.mode = n;
        this.activity = slideMakerActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        SlideMakerActivity slideMakerActivity = this.activity;
        switch (this.mode) {
            case 0: {
                dialogInterface.dismiss();
                // AppState is static, so these resets outlive this activity. transitions is set to
                // null only after the player has been released.
                AppState.editedImageIndex = 0;
                AppState.selectedTransitionRow = 0;
                AppState.selectedTransition = null;
                LogSink player = GlHolder.shared;
                player.stop();
                player.release();
                AppState.transitions = null;
                slideMakerActivity.startActivity(new Intent(slideMakerActivity, HomeActivity.class));
                // Finishing removes this activity from the back stack, so going back from
                // HomeActivity does not return to it.
                slideMakerActivity.finish();
                return;
            }
            case 1: {
                dialogInterface.dismiss();
                return;
            }
            case 2: {
                // Request code 0 identifies this launch when the result comes back to the
                // activity's onActivityResult.
                slideMakerActivity.startActivityForResult(new Intent("android.settings.SETTINGS"), 0);
                return;
            }
            case 3: {
                dialogInterface.dismiss();
                return;
            }
            case 4: {
                slideMakerActivity.startActivityForResult(new Intent("android.settings.SETTINGS"), 0);
                return;
            }
            default: {
                dialogInterface.dismiss();
                return;
            }
        }
    }
}
