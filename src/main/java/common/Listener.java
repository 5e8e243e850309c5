package common;

/**
 * Listener role of extractor.MultiCallback; it adds no calls of its own.
 */
public interface Listener {
}
