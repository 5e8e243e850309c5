/*
 * Follows an RxFFmpeg render for SlideMakerActivity and writes percent progress into the
 * activity's dialog text. When the render finishes, it deletes outputFile and the overlay image
 * and resets the music, duration and image state in AppState. It then starts FileCopyTask in mode
 * 2 to clear the temp folders and copy the saved video. The cancel and error callbacks do nothing.
 */
package app.slideshow.internal;

import android.util.Log;

import app.slideshow.data.AppState;

import io.microshow.rxffmpeg.RxFFmpegSubscriber;

import java.io.File;

import ph.talrolor.photoslideshowwithmusic.slideshow.SlideMakerActivity;

public final class VideoRenderSubscriber extends RxFFmpegSubscriber {
    public final SlideMakerActivity activity;
    public final File outputFile;

    public VideoRenderSubscriber(SlideMakerActivity slideMakerActivity, File file) {
        this.activity = slideMakerActivity;
        this.outputFile = file;
    }

    @Override
    public final void onCancel() {
    }

    @Override
    public final void onError(String message) {
    }

    @Override
    public final void onFinish() {
        // Duration goes back to 0 and seconds per slide to its value of 2 for the next project.
        AppState.videoDurationSeconds = 0;
        AppState.secondsPerSlide = 2;
        // A null or absent outputFile is skipped, and otherwise the file is deleted.
        boolean exists = this.outputFile != null && this.outputFile.exists();
        if (exists) {
            this.outputFile.delete();
        }
        AppState.musicPathOrUri = null;
        AppState.musicDisplayName = null;
        AppState.musicDuration = 0;
        // The overlay path is cleared only when its file existed and was deleted; a stale path to
        // a missing file is kept.
        if (AppState.overlayImagePath != null && new File(AppState.overlayImagePath).exists()) {
            new File(AppState.overlayImagePath).delete();
            AppState.overlayImagePath = null;
        }
        if (AppState.savedImages.size() > 0) {
            AppState.savedImages.clear();
        }
        if (AppState.images.size() > 0) {
            AppState.images.clear();
        }
        // Mode 2 stops the shared player, deletes the temp folders and copies the saved video,
        // then starts MediaLoadTask.
        new FileCopyTask(this.activity, 2).execute(new Void[0]);
    }

    @Override
    public final void onProgress(int progress, long progressTime) {
        int percent;
        SlideMakerActivity slideMakerActivity = this.activity;
        // Example: progressTime 5,000,000 gives 5000 * 100 = 500,000; with videoDurationSeconds 10 that
        // divides by 10,000 to 50 %.
        int elapsed = (int)((double)progressTime / 1000.0) * 100;
        try {
            percent = elapsed / (AppState.videoDurationSeconds * 1000);
            slideMakerActivity.dialogText.setText(slideMakerActivity.getString(2131951835) + " " + percent + " %");
        }
        catch (Exception exception) {
            // A zero videoDurationSeconds throws on the division, and that update is dropped without
            // logging.
            return;
        }
        // Logged only after the dialog text was updated successfully.
        Log.d(SlideMakerActivity.class.getName() + "", "txtCreating Video " + percent + " %");
    }
}
