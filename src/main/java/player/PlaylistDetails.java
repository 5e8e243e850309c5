package player;

/**
 * ExoPlayer's playlist MediaMetadata under the name the player listener uses; the MediaPlayer stand-in never reports it.
 */
public final class PlaylistDetails {
}
