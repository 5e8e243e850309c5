/*
 * Collects the request, status, protocol, message, headers and body, and build checks that the
 * required parts are set.
 */
package http;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Builds a response made on the device (not received from the network).
 */
public final class ResponseBuilder {
    public Request request;
    public final Headers headers = new Headers();
    /**
     * -1 marks the code as unset; build rejects any negative code.
     */
    public int code = -1;
    public Protocol protocol;
    public String message;
    public BufferResponseBody body;

    public Response build() {
        if (request == null || protocol == null || message == null || code < 0) {
            throw new IllegalStateException("request, protocol, message and code are required");
        }
        return new Response(this);
    }

    /** Response header fields, by name (case-insensitive). */
    public static final class Headers {
        private final Map<String, String> values = new LinkedHashMap<>();

        /**
         * Names are stored lowercased, so set("Content-Type", v) is found by get("content-type"),
         * and a second set of the same name replaces the first.
         */
        public Headers set(String name, String value) {
            values.put(name.toLowerCase(java.util.Locale.US), value);
            return this;
        }

        public String get(String name) {
            return values.get(name.toLowerCase(java.util.Locale.US));
        }
    }
}
