/*
 * Reacts to a prepared player for three hosts, picked by kind and cast from host. Preparing sizes
 * the host's bar and time labels. For the music kinds, spanTrack also registers this object as the
 * bar's range listener, so later range moves reach onRangeValueChanged, which saves the range in
 * AppState and restarts playback from the new start.
 */
package listeners;

import android.media.MediaPlayer;

import app.music.online.OfflineMusicFragment;
import app.slideshow.data.AppState;
import app.music.online.OnlineMusicFragment;
import ph.talrolor.photoslideshowwithmusic.act.PlayVideoActivity;
import ph.talrolor.photoslideshowwithmusic.view.android.rangeseekbar.RangeSeekBar;
import seeklisteners.RangeChangeListener;

/**
 * A player got ready, by kind: 1 PlayVideoActivity's video (seek bar and total time), 2
 * OfflineMusicFragment's and 3 OnlineMusicFragment's track preview (the range bar spans the track
 * in seconds; moving its start plays from there; the range is kept in AppState.musicStartSeconds and musicLengthSeconds).
 */
public final class FeedbackHelper implements MediaPlayer.OnPreparedListener, RangeChangeListener {
    public final Object host;
    public final int kind;

    public FeedbackHelper(Object host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        switch (kind) {
            case 1: {
                PlayVideoActivity activity = (PlayVideoActivity) host;
                // The duration comes from the host's video view, not from mp; both the seek bar
                // and the total-time label work in milliseconds.
                int duration = activity.videoView.getDuration();
                activity.prepared = true;
                activity.seekBar.setMax(duration);
                activity.durationText.setText(PlayVideoActivity.formatTime(duration));
                return;
            }
            case 2: {
                OfflineMusicFragment fragment = (OfflineMusicFragment) host;
                spanTrack(fragment.rangeSeekBar, mp.getDuration());
                fragment.durationText.setText(fragment.formatTime(mp.getDuration()));
                // Until a range is picked, the remaining time is the whole track.
                fragment.remainingText.setText(fragment.formatTime(mp.getDuration()));
                fragment.progressHandler.scheduleUpdate();
                return;
            }
            default: {
                OnlineMusicFragment fragment = (OnlineMusicFragment) host;
                spanTrack(fragment.seekBar, mp.getDuration());
                fragment.timeView.setText(fragment.formatTime(mp.getDuration()));
                fragment.timeUpdater.scheduleUpdate();
            }
        }
    }

    private void spanTrack(RangeSeekBar bar, int durationMs) {
        // Integer division floors to whole seconds, with a floor of one: 2500 ms gives 2, and 800
        // ms gives 0 and so 1, which keeps the bar's maximum above its minimum.
        float seconds = Math.max(1, durationMs / 1000);
        bar.absoluteMinValue = 0f;
        bar.absoluteMaxValue = seconds;
        bar.minStartValue = 0f;
        bar.maxStartValue = seconds;
        bar.apply();
        // The bar reports its range at once: the pick starts as the whole track.
        bar.setOnRangeSeekbarChangeListener(this);
    }

    @Override
    public void onRangeValueChanged(Number minValue, Number maxValue) {
        // Values are whole seconds, and intValue drops any fraction: a range of 10 to 40 gives
        // startMs 10000, lengthMs 30000 and musicLengthSeconds 30.
        int startMs = minValue.intValue() * 1000;
        int lengthMs = (maxValue.intValue() - minValue.intValue()) * 1000;
        AppState.musicStartSeconds = minValue.intValue();
        AppState.musicLengthSeconds = lengthMs / 1000;
        // Only the music kinds reach spanTrack and register here, so the else branch serves the
        // online fragment.
        if (kind == 2) {
            OfflineMusicFragment fragment = (OfflineMusicFragment) host;
            restart(fragment.mediaPlayer, startMs);
            fragment.remainingText.setText(fragment.formatTime(lengthMs));
            fragment.progressHandler.scheduleUpdate();
        } else {
            OnlineMusicFragment fragment = (OnlineMusicFragment) host;
            restart(fragment.mediaPlayer, startMs);
            fragment.durationView.setText(fragment.formatTime(lengthMs));
            fragment.timeUpdater.scheduleUpdate();
        }
    }

    /**
     * Seeks first and starts only a paused player, so a track that is playing jumps without a
     * second start call; a missing player is skipped.
     */
    private static void restart(MediaPlayer player, int positionMs) {
        if (player == null) {
            return;
        }
        try {
            player.seekTo(positionMs);
            if (!player.isPlaying()) {
                player.start();
            }
        } catch (IllegalStateException ignored) {
            // The player was reset (dialog closed); nothing to play.
        }
    }
}
