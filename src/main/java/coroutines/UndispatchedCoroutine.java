package coroutines;

/**
 * A coroutine resumed on the current thread; clearThreadContext says whether the caller must
 * restore the thread context itself, which it always must here since nothing is kept.
 */
public class UndispatchedCoroutine {
    public boolean clearThreadContext() {
        return true;
    }
}
