/*
 * Adapts an RxJava scheduler to the app's SchedulerFactory: each createScheduler call creates one
 * Rx worker and wraps it as a Scheduler.
 */
package schedulers;

import java.util.concurrent.TimeUnit;

import app.disposables.Disposable;

import reactive.Scheduler;
import reactive.SchedulerFactory;

/**
 * Hands out the workers of an RxJava scheduler as this app's Scheduler type.
 */
abstract class RxSchedulerFactory extends SchedulerFactory {
    private final io.reactivex.Scheduler scheduler;

    RxSchedulerFactory(io.reactivex.Scheduler scheduler) {
        this.scheduler = scheduler;
    }

    @Override
    public Scheduler createScheduler() {
        // Each returned Scheduler owns its own worker, so disposing it cancels only the tasks
        // scheduled through it.
        final io.reactivex.Scheduler.Worker worker = scheduler.createWorker();
        return new Scheduler() {
            @Override
            public Disposable schedule(Runnable task, TimeUnit timeUnit) {
                // Runs the task with zero delay; the returned Disposable wraps the Rx disposable
                // of this one task, cancelling just that task.
                return worker.schedule(task, 0L, timeUnit)::dispose;
            }

            @Override
            public void dispose() {
                worker.dispose();
            }
        };
    }
}
