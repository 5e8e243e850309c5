package network;

import java.util.HashMap;
import java.util.Map;

/**
 * A response of the Vungle API: status code, headers and the parsed body.
 */
public final class ApiResponse {
    private final int code;
    public final Map<String, String> headers;
    public final Object body;

    public ApiResponse(int code, Map<String, String> headers, Object body) {
        this.code = code;
        this.headers = headers != null ? headers : new HashMap<>();
        this.body = body;
    }

    public int code() {
        return code;
    }

    public boolean isSuccessful() {
        return code >= 200 && code < 300;
    }
}
