package player;

/**
 * ExoPlayer's DeviceInfo under the name the player listener uses.
 */
public final class PlayerInfo {
}
