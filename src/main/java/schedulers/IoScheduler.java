/*
 * Binds RxJava's io pool to the shared factory, one new worker per createScheduler call.
 */
package schedulers;

import io.reactivex.schedulers.Schedulers;

/**
 * RxJava's io scheduler, shared.
 */
public final class IoScheduler extends RxSchedulerFactory {
    public static final IoScheduler INSTANCE = new IoScheduler();

    private IoScheduler() {
        super(Schedulers.io());
    }
}
