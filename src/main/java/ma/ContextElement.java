package ma;

/**
 * An element of a coroutine context, found under its key.
 */
public interface ContextElement {
    Object getKey();
}
