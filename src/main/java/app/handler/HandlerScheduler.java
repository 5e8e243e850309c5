package app.handler;

import android.os.Handler;

import reactive.Scheduler;

import reactive.SchedulerFactory;

/** Android-specific Scheduler which uses a Handler to schedule units of work. */
public final class HandlerScheduler extends SchedulerFactory {
    public final Handler handler;

    public HandlerScheduler(Handler handler) {
        this.handler = handler;
    }

    /**
     * Each worker shares the handler but clears only its own messages, since it is their token.
     * Messages are never marked async.
     */
    @Override public Scheduler createScheduler() {
        return new HandlerWorker(handler, false);
    }
}
