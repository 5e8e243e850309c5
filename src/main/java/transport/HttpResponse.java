package transport;

import java.net.URL;

/**
 * The outcome of an upload: the HTTP code, the address a redirect names (or null) and the wait (ms)
 * the server asks for before the next request.
 */
public final class HttpResponse {
    public final int code;
    public final URL redirectUrl;
    public final long nextRequestMillis;

    public HttpResponse(int code, URL redirectUrl, long nextRequestMillis) {
        this.code = code;
        this.redirectUrl = redirectUrl;
        this.nextRequestMillis = nextRequestMillis;
    }
}
