package httpcallback;

import http.Response;

/**
 * Told how a request ended: its response, or the failure.
 */
public interface ResponseCallback {
    void onResponse(Response response);

    void onFailure(Throwable error);
}
