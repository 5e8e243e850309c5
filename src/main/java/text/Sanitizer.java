package text;

/**
 * Cleans an id string before it is kept.
 */
public final class Sanitizer {
    private Sanitizer() {
    }

    /** The id without surrounding blanks; "" for null. */
    public static String sanitize(String id) {
        return id == null ? "" : id.trim();
    }
}
