package ads;

/**
 * Ad listener role of extractor.MultiCallback; it adds no calls of its own.
 */
public interface AdListener {
}
