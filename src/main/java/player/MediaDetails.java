package player;

/**
 * ExoPlayer's MediaMetadata under the name the player listener uses; the MediaPlayer stand-in never reports it.
 */
public final class MediaDetails {
}
