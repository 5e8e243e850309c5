// Stand-in for Google Play services Tasks (not served here): a result that completes once; listeners run on the main looper.
package com.google.android.gms.tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class Task<TResult> {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final List<Runnable> pending = new ArrayList<>();
    private boolean complete;
    private TResult result;
    private Exception exception;

    Task() {
    }

    public synchronized boolean isSuccessful() {
        return complete && exception == null;
    }

    public synchronized TResult getResult() {
        if (!complete) {
            throw new IllegalStateException("Task is not yet complete");
        }
        if (exception != null) {
            // This stub wraps the failure in a plain RuntimeException; the real Task throws
            // RuntimeExecutionException, a subclass of it, with the same cause.
            throw new RuntimeException(exception);
        }
        return result;
    }

    public synchronized Exception getException() {
        return exception;
    }

    public Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
        whenComplete(() -> listener.onComplete(this));
        return this;
    }

    private void whenComplete(Runnable callback) {
        synchronized (this) {
            if (!complete) {
                pending.add(callback);
                return;
            }
        }
        MAIN.post(callback);
    }

    boolean complete(TResult value, Exception error) {
        synchronized (this) {
            if (complete) {
                return false;
            }
            complete = true;
            result = value;
            exception = error;
        }
        for (Runnable callback : pending) {
            MAIN.post(callback);
        }
        pending.clear();
        return true;
    }
}
