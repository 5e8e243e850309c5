package http;

/**
 * A response: its request, status code and message, protocol, header fields and body.
 */
public final class Response {
    public final Request request;
    public final int code;
    public final String message;
    public final Protocol protocol;
    public final ResponseBuilder.Headers headers;
    public final BufferResponseBody body;

    public Response(ResponseBuilder builder) {
        this.request = builder.request;
        this.code = builder.code;
        this.message = builder.message;
        this.protocol = builder.protocol;
        this.headers = builder.headers;
        this.body = builder.body;
    }
}
