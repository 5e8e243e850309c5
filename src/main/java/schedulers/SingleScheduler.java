/*
 * Binds RxJava's single-thread scheduler to the shared factory, so tasks from every worker run one
 * at a time.
 */
package schedulers;

import io.reactivex.schedulers.Schedulers;

/**
 * RxJava's single-thread scheduler, shared.
 */
public final class SingleScheduler extends RxSchedulerFactory {
    public static final SingleScheduler INSTANCE = new SingleScheduler();

    private SingleScheduler() {
        super(Schedulers.single());
    }
}
