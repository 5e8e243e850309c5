package player;

/**
 * ExoPlayer's media information as the player's event lambdas hand it to a PlayerListener.
 */
public final class MediaInfo {
}
