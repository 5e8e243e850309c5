package util;

/**
 * Runs tasks on the thread of a handler.
 */
public interface Executor2 {
    boolean post(Runnable task);
}
