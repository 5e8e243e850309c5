package scheduling;

/**
 * The transport's uploader, built by app.provider.InstanceProvider from its nine providers' values
 * (context, backends, store, scheduler, executor, guard, wall clock, uptime clock, metrics store).
 * Only the metrics store is read: as store, by the metrics reset.
 */
public final class UploadWorker {
    public final Object store;

    public UploadWorker(Object context, Object backends, Object eventStore, Object scheduler, Object executor,
                        Object guard, Object clock, Object uptimeClock, Object metricsStore) {
        this.store = metricsStore;
    }
}
