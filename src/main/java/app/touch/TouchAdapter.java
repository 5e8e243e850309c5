package app.touch;

/**
 * Marks an adapter whose items ItemTouchCallback may drag and swipe.
 */
public interface TouchAdapter {
}
