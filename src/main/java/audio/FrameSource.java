package audio;

/**
 * ExoPlayer's audio attributes as the player's event lambdas hand them to a PlayerListener.
 */
public final class FrameSource {
}
