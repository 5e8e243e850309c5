package tracks;

/**
 * ExoPlayer's TrackSelectionParameters under the name the player listener uses.
 */
public final class TrackSettings {
}
