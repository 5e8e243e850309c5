package player;

/**
 * The player's internals that its renderers report through.
 */
public final class PlayerCore {
    public Object analyticsCollector;
    // Read (and dropped) by the player's queued events before they call their listener.
    public static int stateFlags;
}
