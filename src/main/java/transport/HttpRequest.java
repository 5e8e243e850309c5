package transport;

import java.net.URL;

/**
 * One upload to the transport's backend: the address, the body to encode and the optional API key.
 */
public final class HttpRequest {
    public final URL url;
    public final Object body;
    public final String apiKey;

    public HttpRequest(URL url, Object body, String apiKey) {
        this.url = url;
        this.body = body;
        this.apiKey = apiKey;
    }
}
