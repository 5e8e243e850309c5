package player;

/**
 * ExoPlayer's Tracks under the name the player listener uses.
 */
public final class TrackSummary {
}
