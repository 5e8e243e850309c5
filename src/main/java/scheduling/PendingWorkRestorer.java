package scheduling;

import store.EventStore;

/**
 * Schedules again, at start, the uploads of the contexts that still have stored events.
 */
public final class PendingWorkRestorer {
    public final EventStore store;
    public final WorkScheduler scheduler;

    public PendingWorkRestorer(EventStore store, WorkScheduler scheduler) {
        this.store = store;
        this.scheduler = scheduler;
    }
}
