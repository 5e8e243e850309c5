package player;

/**
 * A renderer's format state, with the player core that its events go through.
 */
public class FormatHolder {
    public PlayerCore playerCore;
}
