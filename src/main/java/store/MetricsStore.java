package store;

/**
 * The event store in its role as keeper of the dropped-event counts.
 */
public interface MetricsStore {
}
