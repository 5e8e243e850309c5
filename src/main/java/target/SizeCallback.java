package target;

/**
 * Told the size that a target wants its image at.
 */
public interface SizeCallback {
    void onSizeReady(int width, int height);
}
