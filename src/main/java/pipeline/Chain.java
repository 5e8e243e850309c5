package pipeline;

import http.Request;
import http.Response;

/**
 * The rest of an interceptor chain: the request under way, and the call that sends it on.
 */
public abstract class Chain {
    public final Request request;

    protected Chain(Request request) {
        this.request = request;
    }

    public abstract Response proceed(Request request);
}
