/*
 * Holds a response body already read into memory, with its content type, declared length and the
 * buffer that holds the bytes.
 */
package http;

import io.Buffer;

/**
 * A response body held in a buffer.
 */
public final class BufferResponseBody {
    public final MediaType contentType;
    public final long contentLength;
    public final Buffer source;

    public BufferResponseBody(MediaType contentType, long contentLength, Buffer source) {
        this.contentType = contentType;
        this.contentLength = contentLength;
        this.source = source;
    }
}
