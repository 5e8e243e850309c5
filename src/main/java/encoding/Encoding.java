package encoding;

/**
 * The name of the encoding of a stored event payload.
 */
public final class Encoding {
    public final String name;

    public Encoding(String name) {
        this.name = name;
    }
}
