/*
 * Posts runnables to an Android Handler as messages tagged with this worker, so dispose can cancel
 * all of them at once. schedule wraps each runnable in a HandlerTask, sends it, and then checks
 * the volatile disposed flag again. After disposal, any new work gets the empty disposable.
 */
package app.handler;

import android.os.Handler;
import android.os.Message;

import java.util.concurrent.TimeUnit;

import app.disposables.Disposable;

import internal.EmptyDisposable;

import reactive.Scheduler;

public final class HandlerWorker extends Scheduler {
    public final Handler handler;

    public final boolean async;
    public volatile boolean disposed;

    public HandlerWorker(Handler handler, boolean async) {
        this.handler = handler;
        this.async = async;
    }

    @Override
    public Disposable schedule(Runnable run, TimeUnit unit) {
        if (run == null) throw new NullPointerException("run == null");
        if (unit == null) throw new NullPointerException("unit == null");

        if (disposed) return EmptyDisposable.INSTANCE;

        HandlerTask scheduled = new HandlerTask(handler, run);

        Message message = Message.obtain(handler, scheduled);
        message.obj = this; // Used as token for batch disposal of this worker's runnables.

        if (async) {
            android.support.v4.media.session.a_2.f(message);
        }

        // unit.toMillis(0L) is always 0, so the message is queued with no delay whatever unit is
        // passed.
        handler.sendMessageDelayed(message, unit.toMillis(0L));

        // Re-check disposed state for removing in case we were racing a call to dispose().
        if (disposed) {
            handler.removeCallbacks(scheduled);
            return EmptyDisposable.INSTANCE;
        }

        return scheduled;
    }

    @Override
    public void dispose() {
        // The flag is set before messages are removed, so a schedule call racing this one sees it
        // on its recheck and removes its own task.
        disposed = true;
        handler.removeCallbacksAndMessages(this /* token */);
    }
}
