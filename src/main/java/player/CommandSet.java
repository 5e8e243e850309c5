package player;

/**
 * ExoPlayer's Player.Commands under the name the player listener uses.
 */
public final class CommandSet {
}
