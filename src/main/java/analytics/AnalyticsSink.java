package analytics;

/**
 * Receives a player's analytics events.
 */
public interface AnalyticsSink {
}
