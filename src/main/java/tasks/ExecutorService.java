package tasks;

import java.util.concurrent.Executor;

/**
 * Vungle's executors, as ConfigStore keeps them.
 */
public interface ExecutorService {
    Executor getBackgroundExecutor();
}
