package http;

import java.net.URI;

/**
 * A request as the interceptors see it: its URL, whose path and query make the logged request path.
 */
public final class Request {
    public final Url url;

    public Request(String url) {
        this.url = new Url(url);
    }

    public String path() {
        return url.uri.getRawPath();
    }

    public String query() {
        return url.uri.getRawQuery();
    }

    /** The request's URL, kept as parsed and as written. */
    public static final class Url {
        final URI uri;
        final String text;

        Url(String text) {
            this.text = text;
            this.uri = URI.create(text);
        }

        public String asString() {
            return text;
        }
    }
}
