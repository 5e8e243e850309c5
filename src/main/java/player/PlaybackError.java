package player;

import com.google.android.exoplayer2.PlaybackException;

/**
 * ExoPlayer's PlaybackException under the name the player listener uses.
 */
public final class PlaybackError extends PlaybackException {

    public PlaybackError(PlaybackException error) {
        super(error.getMessage(), error.getCause(), error.errorCode);
    }
}
