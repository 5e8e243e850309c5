package executor;

import com.bumptech.glide.util.Executors;

import java.util.concurrent.Executor;

public final class ImageExecutors {
    /** Runs Glide's callbacks on the thread that finishes the load, as its futures do. */
    public static final Executor defaultExecutor = Executors.directExecutor();
}
