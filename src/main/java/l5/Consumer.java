package l5;

/**
 * Takes one value.
 */
public interface Consumer {
    void accept(Object value);
}
