package player;

/**
 * ExoPlayer's Player.PositionInfo under the name the player listener uses.
 */
public final class PlayerPosition {
}
