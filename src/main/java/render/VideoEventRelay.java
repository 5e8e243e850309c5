package render;

/**
 * Relays a video renderer's events to its listener.
 */
public final class VideoEventRelay {
    public Object listener;
}
