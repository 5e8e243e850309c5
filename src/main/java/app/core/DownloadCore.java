package app.core;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.thread.MainThread;

/**
 * The download library's executors: downloads run on a small pool, file clean-up in the
 * background, and results are delivered on the main thread.
 */
public final class DownloadCore {
    private static DownloadCore instance;

    public final ExecutorSupplier executorSupplier = new ExecutorSupplier();

    private DownloadCore() {
    }

    public static synchronized DownloadCore getInstance() {
        if (instance == null) {
            instance = new DownloadCore();
        }
        return instance;
    }

    public static final class ExecutorSupplier {
        public final ExecutorService downloadExecutor =
                Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors() * 2 + 1);
        public final Executor backgroundExecutor = Executors.newCachedThreadPool();
        public final Executor mainThreadExecutor = MainThread::post;
    }
}
