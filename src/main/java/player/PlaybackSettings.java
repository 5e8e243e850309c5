package player;

/**
 * ExoPlayer's PlaybackParameters under the name the player listener uses.
 */
public final class PlaybackSettings {
}
