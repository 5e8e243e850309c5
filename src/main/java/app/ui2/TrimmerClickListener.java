/*
 * Toggles playback in VideoTrimmerActivity on click. VideoTrimmerSetup attaches mode 0 to the
 * play/pause button and mode 1 to the video surface, and both modes call togglePlayback, so
 * tapping either has the same effect.
 */
package app.ui2;

import android.view.View;

import ph.talrolor.photoslideshowwithmusic.act.VideoTrimmerActivity;

public final class TrimmerClickListener implements View.OnClickListener {
    public final int mode;
    public final VideoTrimmerActivity activity;

    public TrimmerClickListener(final VideoTrimmerActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        switch (mode) {
            case 0: {
                this.activity.togglePlayback();
                break;
            }
            default: {
                this.activity.togglePlayback();
                break;
            }
        }
    }
}
