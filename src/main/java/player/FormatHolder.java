package player;

/**
 * A renderer's format state, with the player core that its events go through.
 */
public class FormatHolder {
    public PlayerCore playerCore;
    // The track state whose media info the player's events pass on.
    public State state;

    public static final class State {
        public MediaInfo mediaInfo;
    }
}
