package touch;

/**
 * A screen whose list rows can be dragged (DragActivity starts the drag itself).
 */
public interface TouchListener extends app.touch.TouchHost {
}
