/*
 * Base for task schedulers that are also Disposable; post passes the runnable to schedule with a
 * nanosecond time unit.
 */
package reactive;

import app.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public abstract class Scheduler implements Disposable {

    public abstract Disposable schedule(Runnable task, TimeUnit timeUnit);

    public void post(Runnable runnable) {
        schedule(runnable, TimeUnit.NANOSECONDS);
    }
}
