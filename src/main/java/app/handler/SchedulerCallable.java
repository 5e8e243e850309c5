/*
 * Maps an integer type to a scheduler factory: 0 gives the main-thread handler scheduler, 1
 * computation, 2 IO and 3 new-thread. Any other value, negatives included, falls through to the
 * single scheduler. call only delegates, so this can be used wherever a Callable is expected.
 */
package app.handler;

import java.util.concurrent.Callable;

import reactive.SchedulerFactory;

import schedulers.ComputationScheduler;
import schedulers.IoScheduler;
import schedulers.NewThreadScheduler;
import schedulers.SingleScheduler;

public final class SchedulerCallable implements Callable<SchedulerFactory> {
    public final int schedulerType;

    public SchedulerCallable(int schedulerType) {
        this.schedulerType = schedulerType;
    }

    public final SchedulerFactory createScheduler() {
        switch (schedulerType) {
            case 0: return Schedulers.mainThread;
            case 1: return ComputationScheduler.INSTANCE;
            case 2: return IoScheduler.INSTANCE;
            case 3: return NewThreadScheduler.INSTANCE;
            default: return SingleScheduler.INSTANCE;
        }
    }

    @Override
    public SchedulerFactory call() {
        return createScheduler();
    }
}
