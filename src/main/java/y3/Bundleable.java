package y3;

/**
 * A value that can be rebuilt from a Bundle through its creator.
 */
public interface Bundleable {
}
