/*
 * Picks the default scheduler once, when the class loads, by running SchedulerCallable with type
 * 0, which gives the main-thread handler scheduler.
 */
package app.handler;

import io.reactivex.exceptions.Exceptions;

import reactive.SchedulerFactory;

public abstract class DefaultScheduler {

    public static final SchedulerFactory scheduler;

    static {
        SchedulerCallable callable = new SchedulerCallable(0);
        SchedulerFactory value;

        try {
            value = callable.call();
            if (value == null) {
                throw new NullPointerException("Scheduler Callable returned null");
            }
        } catch (Throwable ex) {
            // A null result or any thrown error is rethrown here, so class initialization fails
            // instead of leaving scheduler null.
            throw Exceptions.propagate(ex);
        }
        scheduler = value;
    }
}
