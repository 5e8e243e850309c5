package source;

/**
 * A callback that extractor.MultiCallback (type 1) wraps.
 */
public interface SourceCallback {
}
