package app.ads;

import com.vungle.warren.error.a_2;

import storage.StorageCallback;

/**
 * Delivers a storage result on the store's executor. Kind 13: the query fails with the error.
 */
public final class TaskRunnable implements Runnable {
    public final Object query;
    public final Object result;

    public TaskRunnable(Object store, Object query, int kind, Object result) {
        this.query = query;
        this.result = result;
    }

    @Override
    public void run() {
        ((StorageCallback) query).onError((a_2) result);
    }
}
