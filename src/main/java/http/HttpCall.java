/*
 * Wraps a retrofit2 Call so that asynchronous results reach the caller's callback through an
 * executor; every other method passes straight to the wrapped call.
 */
package http;

import java.io.IOException;
import java.util.concurrent.Executor;

import okhttp3.Request;
import okio.Timeout;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A call whose callbacks run on an executor; everything else goes to the wrapped call, which also
 * tells whether the call was canceled.
 */
public class HttpCall implements Call {
    public final Executor callbackExecutor;
    public final Call canceler;

    public HttpCall(Executor callbackExecutor, Call canceler) {
        this.callbackExecutor = callbackExecutor;
        this.canceler = canceler;
    }

    @Override
    public void enqueue(Callback callback) {
        // The inner call gets its own callback, which forwards each outcome to callbackExecutor
        // instead of calling the caller's callback directly.
        canceler.enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                // The response is wrapped in a MultiTaskRunnable together with this call and the
                // caller's callback, so the callback runs on callbackExecutor; failures go the
                // same way below.
                callbackExecutor.execute(new app.ads.MultiTaskRunnable(new AsyncCallTask(HttpCall.this), callback, 20, response));
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                callbackExecutor.execute(new app.ads.MultiTaskRunnable(new AsyncCallTask(HttpCall.this), callback, 21, t));
            }
        });
    }

    @Override
    public Response execute() throws IOException {
        return canceler.execute();
    }

    @Override
    public boolean isExecuted() {
        return canceler.isExecuted();
    }

    @Override
    public void cancel() {
        canceler.cancel();
    }

    @Override
    public boolean isCanceled() {
        return canceler.isCanceled();
    }

    @Override
    public Call clone() {
        // A Retrofit call runs only once, so a clone wraps a fresh clone of the inner call and
        // keeps the same executor.
        return new HttpCall(callbackExecutor, canceler.clone());
    }

    @Override
    public Request request() {
        return canceler.request();
    }

    @Override
    public Timeout timeout() {
        return canceler.timeout();
    }
}
