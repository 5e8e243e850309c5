package reactive;

/**
 * Stands in for io.reactivex.Scheduler: each call hands out a new worker of this package's
 * Scheduler type.
 */
public abstract class SchedulerFactory {
    public abstract Scheduler createScheduler();
}
