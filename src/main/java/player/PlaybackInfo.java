package player;

/**
 * ExoPlayer's playback information as the player's event lambdas hand it to a PlayerListener.
 */
public final class PlaybackInfo {
}
