package ib;

/**
 * Transforms one value into another.
 */
public interface ValueTransformer {
    Object apply(Object value);
}
