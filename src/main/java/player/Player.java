package player;

/**
 * A media player as its analytics see it: the timeline that it is playing.
 */
public class Player {
    public static final int INDEX_UNSET = -1;

    public Timeline currentTimeline = new Timeline();

    public Timeline getCurrentTimeline() {
        return currentTimeline;
    }
}
