package player;

/**
 * ExoPlayer's Player.PositionInfo under the name the player listener uses; the MediaPlayer stand-in never reports it.
 */
public final class PlayerPosition {
}
