/*
 * One player event listener serves four screens, chosen by mode: 0 is ThemeCreatingActivity, 1 is
 * ThemePlayerViewActivity, 2 is ThemeVideoPreviewActivity, and any other value is
 * VideoTrimmerActivity. The activity is cast per mode, so the pair passed to the constructor must
 * match or a handler throws ClassCastException. Only connection errors, player state, playback
 * state and active-playback changes are acted on; every other event method is empty.
 */
package app.ui2;

import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.exoplayer2.metadata.Metadata;

import java.util.List;

import audio.AudioSettings;
import ph.talrolor.photoslideshowwithmusic.act.ThemeCreatingActivity;
import ph.talrolor.photoslideshowwithmusic.act.ThemePlayerViewActivity;
import ph.talrolor.photoslideshowwithmusic.act.ThemeVideoPreviewActivity;
import ph.talrolor.photoslideshowwithmusic.act.VideoTrimmerActivity;
import player.CommandSet;
import player.MediaDetails;
import player.MediaEntry;
import player.PlaybackError;
import player.PlaybackSettings;
import player.PlayerEventListener;
import player.PlayerInfo;
import player.PlayerPosition;
import player.PlaylistDetails;
import player.TrackSummary;
import text.CueBatch;
import tracks.TrackSettings;
import video.TrackBounds;

public final class MediaPlayerStateListener implements PlayerEventListener {

    public final AppCompatActivity activity;
    /**
     * Decides both which activity class the field is cast to and which branch each handler takes.
     */
    public final int mode;

    public MediaPlayerStateListener(AppCompatActivity appCompatActivity, int i) {
        this.mode = i;
        this.activity = appCompatActivity;
    }

    @Override
    public final void onPositionChanged(int i, PlayerPosition oldPosition, PlayerPosition newPosition) {
    }

    @Override
    public final void onPlaybackSettingsChanged(PlaybackSettings playbackSettings) {
    }

    @Override
    public final void onPlayerError(PlaybackError error) {
        // Only mode 1 reacts, and only when the message contains "Unable to connect"; the null
        // checks let errors without a message pass without effect.
        switch (mode) {
            case 1: {
                if (error != null && error.getMessage() != null && error.getMessage().contains("Unable to connect")) {
                    ((ThemePlayerViewActivity) activity).playerView.hide();
                    ((ThemePlayerViewActivity) activity).actionLayout.setVisibility(View.VISIBLE);
                }
                return;
            }
            default: {
                return;
            }
        }
    }

    @Override
    public final void onSeekProcessed() {
    }

    @Override
    public final void onMediaDetailsChanged(MediaDetails mediaDetails) {
    }

    @Override
    public final void onPlaylistDetailsChanged(PlaylistDetails playlistDetails) {
    }

    @Override
    public final void onLoadingChanged(boolean z) {
    }

    @Override
    public final void onSuppressionReasonChanged(int i) {
    }

    @Override
    public final void onPlayerInfoChanged(PlayerInfo playerInfo) {
    }

    @Override
    public final void onPlaybackStateChanged(int i) {
        // Modes 0 to 2 ignore this event; the trimmer screen uses it to log each state and drive
        // its play button.
        switch (this.mode) {
            case 0: {
                return;
            }
            case 1: {
                return;
            }
            case 2: {
                return;
            }
            default: {
                // State codes 1, 2, 3 and 4 are logged as idle, buffering, ready and ended. The
                // inverted test i != 3 sends 3 to the final else, and any other value does
                // nothing. On ready, updateTask.run() is called directly rather than posted, so it
                // runs on the thread delivering this callback.
                if (i == 1) {
                    Log.v("VIDEO_TRIMMER ::", "onPlayerStateChanged: STATE_IDLE.");
                } else if (i == 2) {
                    Log.v("VIDEO_TRIMMER ::", "onPlayerStateChanged: STATE_BUFFERING.");
                } else if (i != 3) {
                    // This listener sets playFromStart at state 4 and clears it at state 3, and it
                    // shows or hides the play button in the same steps.
                    if (i == 4) {
                        Log.v("VIDEO_TRIMMER ::", "onPlayerStateChanged: Video ended.");
                        ((VideoTrimmerActivity) activity).playPauseButton.setVisibility(View.VISIBLE);
                        ((VideoTrimmerActivity) activity).playFromStart = true;
                    }
                } else {
                    ((VideoTrimmerActivity) activity).playFromStart = false;
                    ((VideoTrimmerActivity) activity).playPauseButton.setVisibility(View.GONE);
                    ((VideoTrimmerActivity) activity).updateTask.run();
                    Log.v("VIDEO_TRIMMER ::", "onPlayerStateChanged: Ready to play.");
                }
            }
        }
    }

    @Override
    public final void onTracksChanged(TrackSummary trackSummary) {
    }

    @Override
    public final void onMetadata(Metadata metadata) {
    }

    @Override
    public final void onAudioSessionChanged(int i) {
    }

    @Override
    public final void onPlayerReset() {
    }

    @Override
    public final void onPlayerErrorChanged(PlaybackError error) {
    }

    @Override
    public final void onSkipSilenceChanged(boolean z) {
    }

    @Override
    public final void onTrackBoundsChanged(TrackBounds trackBounds) {
    }

    @Override
    public final void onCueBatch(CueBatch cueBatch) {
    }

    @Override
    public final void onCues(List list) {
    }

    @Override
    public final void onPlayerStateChanged(boolean z, int i) {
        // For modes 0 to 2, state 2 (the code the trimmer logs as buffering) shows that screen's
        // progress indicator, and any other state hides it. INVISIBLE keeps the indicator's layout
        // space. The boolean argument is not read.
        switch (this.mode) {
            case 0: {
                if (i == 2) {
                    ((ThemeCreatingActivity) activity).pBar.setVisibility(View.VISIBLE);
                    return;
                } else {
                    ((ThemeCreatingActivity) activity).pBar.setVisibility(View.INVISIBLE);
                    return;
                }
            }
            case 1: {
                if (i == 2) {
                    ((ThemePlayerViewActivity) activity).bufferProgress.setVisibility(View.VISIBLE);
                    return;
                } else {
                    ((ThemePlayerViewActivity) activity).bufferProgress.setVisibility(View.INVISIBLE);
                    return;
                }
            }
            case 2: {
                if (i == 2) {
                    ((ThemeVideoPreviewActivity) activity).progressBar.setVisibility(View.VISIBLE);
                    return;
                } else {
                    ((ThemeVideoPreviewActivity) activity).progressBar.setVisibility(View.INVISIBLE);
                    return;
                }
            }
            // The trimmer screen gets no indicator change from this event.
            default: {
                return;
            }
        }
    }

    @Override
    public final void onRenderedFirstFrame() {
    }

    @Override
    public final void onRepeatModeChanged(int i) {
    }

    @Override
    public final void onShuffleModeEnabledChanged(boolean z) {
    }


    @Override
    public final void onSurfaceSizeChanged(int i, int i2) {
    }

    @Override
    public final void onTrackSettingsChanged(TrackSettings trackSettings) {
    }

    @Override
    public final void onAvailabilityChanged(boolean z) {
    }

    @Override
    public final void onCommandsChanged(CommandSet commandSet) {
    }


    @Override
    public final void onPlaybackActiveChanged(int i, boolean z) {
        // The trimmer's play button is hidden while z is true and shown when it is false.
        switch (this.mode) {
            case 0: {
                return;
            }
            case 1: {
                return;
            }
            case 2: {
                return;
            }
            default: {
                ((VideoTrimmerActivity) activity).playPauseButton.setVisibility(z ? View.GONE : View.VISIBLE);
                return;
            }
        }
    }

    @Override
    public final void onMediaEntryChanged(MediaEntry mediaEntry, int i) {
    }

    @Override
    public final void onAudioSettingsChanged(AudioSettings audioSettings) {
    }
}
