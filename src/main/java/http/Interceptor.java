package http;

import pipeline.Chain;

/**
 * Vungle's copy of an HTTP interceptor: sees each request and answers with a response.
 */
public interface Interceptor {
    Response intercept(Chain chain);
}
