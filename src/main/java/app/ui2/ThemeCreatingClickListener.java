/*
 * Handles three buttons of ThemeCreatingActivity's dialog d, chosen by mode. Mode 0 dismisses the
 * dialog and sets isWatermark. Mode 1 dismisses it, stores an ffmpeg command in
 * AppState.ffmpegCommand without running it here, registers the output file in the gallery on
 * newer Android, then opens ThemeStoryCreateActivity and finishes. Any other mode shows the
 * interstitial when it is loaded.
 */
package app.ui2;

import android.content.Intent;
import android.os.Build;
import android.view.View;

import java.io.File;
import java.util.ArrayList;

import ad.callbacks.AdHelper;
import ads.AdEventListener;
import app.slideshow.data.AppState;
import ph.talrolor.photoslideshowwithmusic.R;
import ph.talrolor.photoslideshowwithmusic.act.ThemeCreatingActivity;
import ph.talrolor.photoslideshowwithmusic.act.ThemeStoryCreateActivity;

public final class ThemeCreatingClickListener implements View.OnClickListener {

    public final ThemeCreatingActivity activity;
    public final int mode;

    public ThemeCreatingClickListener(ThemeCreatingActivity themeCreatingActivity, int i) {
        this.mode = i;
        this.activity = themeCreatingActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                activity.d.dismiss();
                activity.isWatermark = true;
                return;
            }
            case 1: {
                activity.d.dismiss();
                // Overlays the watermark GIF onto the rendered video.
                ArrayList<String> arrayList = new ArrayList<>();
                arrayList.add("ffmpeg");
                arrayList.add("-y");
                arrayList.add("-i");
                // Input 0 is read from AppState.themeVideoPath and output goes to
                // AppState.outputVideoPath; both must hold file paths.
                arrayList.add(AppState.themeVideoPath);
                // -ignore_loop 0 sits before the GIF's -i so it applies to that input and lets the
                // GIF keep looping; shortest=1 then ends the output with the shorter input.
                arrayList.add("-ignore_loop");
                arrayList.add("0");
                arrayList.add("-i");
                arrayList.add(AppState.imagePath + "/watermark.gif");
                arrayList.add("-filter_complex");
                // Only [0] is labelled, so overlay takes the next input, the GIF, as its second
                // pad and places it 30 pixels in from the top-left corner.
                arrayList.add("[0]overlay=x=30:y=30:shortest=1[out]");
                arrayList.add("-map");
                arrayList.add("[out]");
                // Audio is copied from input 0 alongside the overlaid video. Because 0:a has no
                // trailing ?, input 0 must have an audio stream.
                arrayList.add("-map");
                arrayList.add("0:a");
                arrayList.add(AppState.outputVideoPath);
                AppState.ffmpegCommand = arrayList.toArray(new String[0]);
                // SDK_INT > 28 means API 29 and above.
                if (Build.VERSION.SDK_INT > 28) {
                    AppState.addVideoToGallery(activity, new File(AppState.outputVideoPath));
                }
                Intent intent = new Intent(activity, ThemeStoryCreateActivity.class);
                intent.putExtra("fromactivity", "theme");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent);
                activity.finish();
                return;
            }
            default: {
                ArrayList slideTransitionIndexes = AppState.slideTransitionIndexes;
                // If no interstitial is loaded, the click does nothing and the dialog stays open.
                if (activity.interstitialAd != null && activity.interstitialAd.isAdReady()) {
                    AdHelper.getInstance().showAd(activity, activity.interstitialAd, new AdEventListener(activity, 6));
                    activity.d.dismiss();
                    activity.startButton.setText(activity.getString(R.string.start_to_create));
                }
            }
        }
    }

}
