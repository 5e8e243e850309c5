package coroutines;

/**
 * Renamed kotlinx MainCoroutineDispatcher: the dispatcher of the main thread.
 */
public abstract class MainDispatcher {
}
