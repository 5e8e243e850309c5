/*
 * Reports RxFFmpeg progress and completion to a screen chosen by mode: 0 means
 * ThemeCreatingActivity and any other value means ThemeStoryCreateActivity. The activity is cast
 * to match the mode, so a mismatched pair throws ClassCastException. Cancel and error are ignored.
 * The progress text is computed from the shared AppState.videoDurationSeconds, and when the
 * non-zero mode finishes it resets that field and starts MediaLoadTask with mode 2.
 */
package app.ui2;

import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import io.microshow.rxffmpeg.RxFFmpegSubscriber;

import app.slideshow.data.AppState;
import ph.talrolor.photoslideshowwithmusic.R;
import ph.talrolor.photoslideshowwithmusic.act.ThemeCreatingActivity;
import ph.talrolor.photoslideshowwithmusic.act.ThemeStoryCreateActivity;

public final class FfmpegProgressSubscriber extends RxFFmpegSubscriber {
    public final AppCompatActivity activity;
    public final int mode;

    public FfmpegProgressSubscriber(AppCompatActivity appCompatActivity, int i) {
        this.mode = i;
        this.activity = appCompatActivity;
    }


    @Override
    public final void onCancel() {
    }

    @Override
    public final void onError(String str) {
    }

    @Override
    public final void onFinish() {
        int mode = this.mode;
        AppCompatActivity activity = this.activity;
        switch (mode) {
            case 0: {
                if (AppState.ffmpegCommand != null) {
                    AppState.ffmpegCommand = null;
                }
                ((ThemeCreatingActivity) activity).mDialog.dismiss();
                ((ThemeCreatingActivity) activity).doNotTrigger = false;
                // When the music has changed, the running player is stopped before preparePlayer
                // is called and playback is turned on again.
                if (((ThemeCreatingActivity) activity).musicChange) {
                    ((ThemeCreatingActivity) activity).player.stop();
                }
                ((ThemeCreatingActivity) activity).preparePlayer();
                ((ThemeCreatingActivity) activity).player.setPlayWhenReady(true);
                ((ThemeCreatingActivity) activity).player.getPlaybackState();
                ((ThemeCreatingActivity) activity).musicName.setText(AppState.musicDisplayName);
                return;
            }
            default: {
                // After this reset to 0, a later onProgress divides by zero, the
                // ArithmeticException is caught, and the progress text stays as it was.
                AppState.videoDurationSeconds = 0;
                new MediaLoadTask((ThemeStoryCreateActivity) activity, 2).execute();
                return;
            }
        }
    }


    @Override
    public final void onProgress(int i, long j) {
        int mode = this.mode;
        AppCompatActivity activity = this.activity;
        switch (mode) {
            case 0: {
                // Percent is ((int)(j / 1000.0) * 100) / (videoDurationSeconds * 1000), truncated
                // by integer division. For example, j = 5,000,000 with a 10 second duration gives
                // 5000 * 100 / 10000 = 50, shown as "50 %". The non-zero mode shows the same
                // number without the status prefix. Any exception, including a failed cast, only
                // skips this one update.
                try {
                    ((ThemeCreatingActivity) activity).loadingText.setText(((ThemeCreatingActivity) activity).getString(R.string.current_status) + (((((int) (((double) j) / 1000.0d)) * 100) / (AppState.videoDurationSeconds * 1000)) + " " + "%"));
                    return;
                } catch (Exception ignored) {
                    return;
                }
            }
            default: {
                try {
                    ((TextView) ((ThemeStoryCreateActivity) activity).findViewById(R.id.text_loading_progress)).setText((((((int) (((double) j) / 1000.0d)) * 100) / (AppState.videoDurationSeconds * 1000)) + " " + "%"));
                    return;
                } catch (Exception ignored) {
                    return;
                }
            }
        }
    }
}
