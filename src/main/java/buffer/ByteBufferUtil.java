package buffer;

import java.nio.ByteBuffer;

/**
 * Glide's ByteBufferUtil under the member name the image reader calls.
 */
public final class ByteBufferUtil {
    private ByteBufferUtil() {
    }

    /** The same buffer, rewound to its start. */
    public static ByteBuffer copy(ByteBuffer buffer) {
        return com.bumptech.glide.util.ByteBufferUtil.rewind(buffer);
    }
}
