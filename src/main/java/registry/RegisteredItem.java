package registry;

/**
 * An item kept in a registry set (extractor.MultiCallback type 26).
 */
public interface RegisteredItem {
}
