package app.download;

import java.util.Collections;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import app.cache.job.CacheJob;
import app.inject.Provider2;

/**
 * The running download requests by id, and the counter that orders them. The class has a second
 * role: the factory of the transport's backend registry (session.SessionManager).
 */
public final class PipelineStep implements Provider2 {
    private static PipelineStep instance;

    public final Map<Integer, CacheJob> jobMap = new ConcurrentHashMap<>();
    public final AtomicInteger sequenceCounter = new AtomicInteger();

    private PipelineStep() {
    }

    /** The registry factory, over the context and creation-context providers. */
    public PipelineStep(Object contextProvider, Object creationContextProvider, int kind, int unused) {
    }

    /** The backend registry by name: no transport backend is declared here, so it is empty. */
    @Override
    public Object get() {
        return Collections.emptyMap();
    }

    public static synchronized PipelineStep getInstance() {
        if (instance == null) {
            instance = new PipelineStep();
        }
        return instance;
    }
}
