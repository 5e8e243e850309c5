package analytics;

/**
 * Sender of Vungle's analytics; this build sends nothing.
 */
public interface AnalyticsSender {
}
