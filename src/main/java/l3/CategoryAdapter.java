package l3;

/**
 * Transforms one value into another.
 */
public interface CategoryAdapter {
    Object apply(Object value);
}
