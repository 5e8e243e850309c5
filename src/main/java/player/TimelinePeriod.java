package player;

/**
 * A reusable holder of one period of a timeline.
 */
public final class TimelinePeriod {
    public Object uid;
    public int windowIndex;
}
