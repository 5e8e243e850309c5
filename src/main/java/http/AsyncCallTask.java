package http;

/**
 * Delivers the result of an asynchronous call on the callback executor.
 */
public final class AsyncCallTask {
    public final Object call;

    public AsyncCallTask(Object call) {
        this.call = call;
    }
}
