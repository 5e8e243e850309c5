package player;

/**
 * ExoPlayer's playlist MediaMetadata under the name the player listener uses.
 */
public final class PlaylistDetails {
}
