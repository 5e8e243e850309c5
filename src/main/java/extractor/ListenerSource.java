package extractor;

/**
 * One source that a ListenerSourceFactory builds for a URI.
 */
public interface ListenerSource {
}
