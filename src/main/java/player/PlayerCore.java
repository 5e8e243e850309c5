package player;

/**
 * The player's internals that its renderers report through.
 */
public final class PlayerCore {
    public Object analyticsCollector;
}
