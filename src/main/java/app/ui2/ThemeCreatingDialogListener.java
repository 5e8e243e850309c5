/*
 * Handles ThemeCreatingActivity dialog buttons by mode. Mode 0 drops the current theme's slots,
 * folder name and template, then opens ThemePlayerViewActivity and finishes this screen. Any other
 * mode only dismisses the dialog.
 */
package app.ui2;

import android.content.DialogInterface;
import android.content.Intent;

import java.util.ArrayList;

import app.slideshow.data.AppState;
import ph.talrolor.photoslideshowwithmusic.MyApplication;
import ph.talrolor.photoslideshowwithmusic.act.ThemeCreatingActivity;
import ph.talrolor.photoslideshowwithmusic.act.ThemePlayerViewActivity;

public final class ThemeCreatingDialogListener implements DialogInterface.OnClickListener {
    public final ThemeCreatingActivity activity;
    public final int mode;

    public ThemeCreatingDialogListener(ThemeCreatingActivity themeCreatingActivity, int i) {
        this.mode = i;
        this.activity = themeCreatingActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (mode) {
            case 0: {
                int screenWidth = MyApplication.screenWidth;
                ArrayList arrayList = AppState.themeSlots;
                // Clearing an empty list would change nothing, so the size check only skips a
                // no-op.
                if (arrayList.size() > 0) {
                    arrayList.clear();
                }
                AppState.themeFolderName = "";
                AppState.templateJson = null;
                // The shared theme state is reset before the player screen is started.
                activity.startActivity(new Intent(activity, ThemePlayerViewActivity.class));
                activity.finish();
                return;
            }
            default: {
                dialogInterface.dismiss();
                return;
            }
        }
    }
}
