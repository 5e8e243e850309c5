package listeners;

import android.media.MediaPlayer;

import app.music.online.OfflineMusicFragment;
import app.music.online.OnlineMusicFragment;
import ph.talrolor.photoslideshowwithmusic.R;
import ph.talrolor.photoslideshowwithmusic.act.PlayVideoActivity;

/**
 * End of playback, by kind: 2 PlayVideoActivity's video, 3 OfflineMusicFragment's and 4
 * OnlineMusicFragment's track preview.
 */
public final class CompletionListener implements MediaPlayer.OnCompletionListener {
    public final Object host;
    public final int kind;

    public CompletionListener(Object host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        switch (kind) {
            case 2: {
                // The video ended: the button offers play again and the bar goes back to the start.
                PlayVideoActivity activity = (PlayVideoActivity) host;
                activity.progressHandler.removeCallbacks(activity.progressUpdater);
                activity.playButton.setBackgroundResource(R.drawable.ic_video_play);
                activity.seekBar.setProgress(0);
                activity.currentTimeText.setText(PlayVideoActivity.formatTime(0));
                return;
            }
            case 3: {
                // The track ended: the next play starts again at the range's start.
                OfflineMusicFragment fragment = (OfflineMusicFragment) host;
                mp.seekTo(fragment.rangeSeekBar.getSelectedMinValue().intValue() * 1000);
                fragment.positionText.setText(fragment.formatTime(mp.getCurrentPosition()));
                return;
            }
            default: {
                OnlineMusicFragment fragment = (OnlineMusicFragment) host;
                mp.seekTo(fragment.seekBar.getSelectedMinValue().intValue() * 1000);
                fragment.artistView.setText(fragment.formatTime(mp.getCurrentPosition()));
            }
        }
    }
}
