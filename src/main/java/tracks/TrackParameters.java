package tracks;

/**
 * ExoPlayer's track selection parameters as the player's event lambdas hand them to a
 * PlayerListener.
 */
public final class TrackParameters {
}
