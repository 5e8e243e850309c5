package app.step;

import app.inject.Provider2;
import scheduling.PendingWorkRestorer;
import scheduling.WorkScheduler;
import store.EventStore;

/**
 * Factories of the transport's injection graph over four providers. Kind 0: the work scheduler
 * (context, store, scheduler config, clock); the scheduler it gives does nothing. Kind 1: the
 * pending-work restorer (executor, store, scheduler, guard).
 */
public final class DriverStep implements Provider2 {
    private final Object second;
    private final Object third;
    private final int kind;

    public DriverStep(Object first, Object second, Object third, Object fourth, int kind) {
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    @Override
    public Object get() {
        if (kind == 0) {
            return (WorkScheduler) (context, attemptNumber, force) -> {
            };
        }
        return new PendingWorkRestorer((EventStore) ((Provider2) second).get(), (WorkScheduler) ((Provider2) third).get());
    }
}
