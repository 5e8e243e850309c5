package analytics;

/**
 * Sender of Vungle's analytics; it declares no methods, so nothing is sent through it.
 */
public interface AnalyticsSender {
}
