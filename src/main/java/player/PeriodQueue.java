package player;

/**
 * The queue of media periods being played, with its analytics collector.
 */
public final class PeriodQueue {
    public Object analyticsCollector;
}
