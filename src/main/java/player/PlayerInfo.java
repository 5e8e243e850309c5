package player;

/**
 * ExoPlayer's DeviceInfo under the name the player listener uses; the MediaPlayer stand-in never reports it.
 */
public final class PlayerInfo {
}
