/*
 * Binds RxJava's new-thread scheduler to the shared factory, so each Scheduler handed out gets a
 * worker with its own thread.
 */
package schedulers;

import io.reactivex.schedulers.Schedulers;

/**
 * RxJava's new-thread scheduler, shared.
 */
public final class NewThreadScheduler extends RxSchedulerFactory {
    public static final NewThreadScheduler INSTANCE = new NewThreadScheduler();

    private NewThreadScheduler() {
        super(Schedulers.newThread());
    }
}
