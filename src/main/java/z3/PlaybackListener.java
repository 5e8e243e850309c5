package z3;

/**
 * Receives a player's analytics events.
 */
public interface PlaybackListener {
}
