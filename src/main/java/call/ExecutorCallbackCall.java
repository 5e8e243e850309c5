package call;

import java.util.concurrent.Executor;

import http.HttpCall;
import retrofit2.Call;

/**
 * Retrofit's ExecutorCallbackCall (package-private in retrofit2) under the name the call adapter
 * uses: http.HttpCall, whose callbacks run on the executor and report a response that arrives
 * after cancel as a failure.
 */
public final class ExecutorCallbackCall extends HttpCall {
    public ExecutorCallbackCall(Executor callbackExecutor, Call delegate) {
        super(callbackExecutor, delegate);
    }
}
