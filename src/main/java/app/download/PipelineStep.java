package app.download;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import app.cache.job.CacheJob;

/**
 * The running download requests by id, and the counter that orders them.
 */
public final class PipelineStep {
    private static PipelineStep instance;

    public final Map<Integer, CacheJob> jobMap = new ConcurrentHashMap<>();
    public final AtomicInteger sequenceCounter = new AtomicInteger();

    private PipelineStep() {
    }

    public static synchronized PipelineStep getInstance() {
        if (instance == null) {
            instance = new PipelineStep();
        }
        return instance;
    }
}
