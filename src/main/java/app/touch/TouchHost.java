package app.touch;

/**
 * The screen that owns the drag helper of a TouchAdapter (DragActivity).
 */
public interface TouchHost {
}
