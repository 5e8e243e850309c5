package app.core;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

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
        public final Executor mainThreadExecutor = new Executor() {
            private final Handler handler = new Handler(Looper.getMainLooper());

            @Override
            public void execute(Runnable command) {
                handler.post(command);
            }
        };
    }
}
