package adview;

/**
 * Click listener role of extractor.MultiCallback; it adds no calls of its own.
 */
public interface ClickListener {
}
