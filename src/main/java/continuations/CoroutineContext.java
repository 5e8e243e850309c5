package continuations;

/**
 * The elements a coroutine runs with, looked up by key; get gives null when absent.
 */
public interface CoroutineContext {
    Object get(Object key);
}
