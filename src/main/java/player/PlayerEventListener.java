/*
 * Adapts ExoPlayer's listener to the app's own method names and types. The two defaults turn
 * library callbacks into the app's: the play-when-ready change is passed on with its arguments
 * reordered, and any playback error is handed on as a PlaybackError. All other methods are
 * abstract, so each implementer supplies them.
 */
package player;

import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.metadata.Metadata;

import java.util.List;

import audio.AudioSettings;
import text.CueBatch;
import tracks.TrackSettings;
import video.TrackBounds;

/**
 * ExoPlayer's Player.Listener under the names the app's listener implements. The two defaults pass
 * the player's play-when-ready and error events on under those names.
 */
public interface PlayerEventListener extends Player.Listener {

    @Override
    default void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
        // The library passes (playWhenReady, reason), and the app's method takes them the other
        // way round.
        onPlaybackActiveChanged(reason, playWhenReady);
    }

    @Override
    default void onPlayerError(PlaybackException error) {
        // An error that is already a PlaybackError is passed on unchanged; any other is wrapped in
        // a new one that copies its message, cause and error code. Both branches have the static
        // type PlaybackError, so the call resolves to the more specific abstract overload rather
        // than back to this default, and it cannot recurse.
        onPlayerError(error instanceof PlaybackError ? (PlaybackError) error : new PlaybackError(error));
    }

    void onPositionChanged(int reason, PlayerPosition oldPosition, PlayerPosition newPosition);

    void onPlaybackSettingsChanged(PlaybackSettings playbackSettings);

    void onPlayerError(PlaybackError error);

    void onSeekProcessed();

    void onMediaDetailsChanged(MediaDetails mediaDetails);

    void onPlaylistDetailsChanged(PlaylistDetails playlistDetails);

    void onLoadingChanged(boolean isLoading);

    void onSuppressionReasonChanged(int reason);

    void onPlayerInfoChanged(PlayerInfo playerInfo);

    /**
     * Redeclaring this inherited callback without a body makes it abstract here, so every
     * implementer has to provide it.
     */
    @Override
    void onPlaybackStateChanged(int playbackState);

    void onTracksChanged(TrackSummary trackSummary);

    void onMetadata(Metadata metadata);

    void onAudioSessionChanged(int audioSessionId);

    void onPlayerReset();

    void onPlayerErrorChanged(PlaybackError error);

    void onSkipSilenceChanged(boolean skipSilenceEnabled);

    void onTrackBoundsChanged(TrackBounds trackBounds);

    void onCueBatch(CueBatch cueBatch);

    void onCues(List cues);

    /**
     * This is made abstract in the same way as onPlaybackStateChanged, so implementers cannot rely
     * on an inherited empty body.
     */
    @Override
    void onPlayerStateChanged(boolean playWhenReady, int playbackState);

    void onRenderedFirstFrame();

    void onRepeatModeChanged(int repeatMode);

    void onShuffleModeEnabledChanged(boolean shuffleModeEnabled);

    void onSurfaceSizeChanged(int width, int height);

    void onTrackSettingsChanged(TrackSettings trackSettings);

    void onAvailabilityChanged(boolean available);

    void onCommandsChanged(CommandSet commands);

    void onPlaybackActiveChanged(int reason, boolean playWhenReady);

    void onMediaEntryChanged(MediaEntry mediaEntry, int reason);

    void onAudioSettingsChanged(AudioSettings audioSettings);
}
