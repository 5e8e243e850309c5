package l5;

/**
 * Maps one value to another.
 */
public interface Listener {
    Object apply(Object value);
}
