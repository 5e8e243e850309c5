package tracks;

/**
 * ExoPlayer's TrackSelectionParameters under the name the player listener uses; the MediaPlayer stand-in never reports it.
 */
public final class TrackSettings {
}
