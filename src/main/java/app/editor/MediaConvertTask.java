package app.editor;

/**
 * Hands out the object a task wraps.
 */
public interface MediaConvertTask extends app.inject.Provider2 {
    Object get();
}
