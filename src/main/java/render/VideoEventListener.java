package render;

/**
 * Receives a video renderer's events.
 */
public interface VideoEventListener {
}
