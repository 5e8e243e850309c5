package app.editor;

/**
 * Hands out the object a task wraps.
 */
public interface MediaConvertTask {
    Object get();
}
