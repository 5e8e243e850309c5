/*
 * Runs one of two jobs for PlayVideoActivity, chosen by mode. Mode 0 copies the video position
 * into the seek bar and time text, then posts progressUpdater again. Any other mode starts
 * feedback handling and resets AltEncoder, but only while the activity is not finishing.
 */
package app.ui2;

import feedback.AltEncoder;
import feedback.FeedbackTask;
import ph.talrolor.photoslideshowwithmusic.act.PlayVideoActivity;

public final class PlayVideoRunnable implements Runnable {

    public final int mode;
    public final PlayVideoActivity activity;

    public PlayVideoRunnable(PlayVideoActivity playVideoActivity, int i) {
        this.mode = i;
        this.activity = playVideoActivity;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                int currentPosition = activity.videoView.getCurrentPosition();
                activity.seekBar.setProgress(currentPosition);
                activity.currentTimeText.setText(PlayVideoActivity.formatTime(currentPosition));
                // The seek bar and the time text both use the same currentPosition read, so they
                // agree; the next update is posted 100 ms later.
                activity.progressHandler.postDelayed(activity.progressUpdater, 100);
                return;
            }
            default: {
                if (!this.activity.isFinishing()) {
                    int startMode = PlayVideoActivity.startMode;

                    new FeedbackTask(activity.buildConfig(), this.activity);
                    // setMode(0) runs before current() is read, so apply receives the value read
                    // after the mode change.
                    AltEncoder.setMode(0);
                    AltEncoder.apply(AltEncoder.current());
                }
                return;
            }
        }
    }
}
