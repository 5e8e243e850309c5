package video;

/**
 * ExoPlayer's VideoSize under the name the player listener uses.
 */
public final class TrackBounds {
}
