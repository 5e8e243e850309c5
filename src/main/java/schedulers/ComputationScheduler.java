/*
 * Binds RxJava's computation pool to the shared factory; each createScheduler call takes a fresh
 * worker from that pool.
 */
package schedulers;

import io.reactivex.schedulers.Schedulers;

/**
 * RxJava's computation scheduler, shared.
 */
public final class ComputationScheduler extends RxSchedulerFactory {
    public static final ComputationScheduler INSTANCE = new ComputationScheduler();

    private ComputationScheduler() {
        super(Schedulers.computation());
    }
}
