package player;

/**
 * ExoPlayer's MediaMetadata under the name the player listener uses.
 */
public final class MediaDetails {
}
