package buffer;

import java.io.FilterInputStream;
import java.nio.ByteBuffer;

/**
 * Reads a ByteBuffer from its position, through Glide's ByteBufferUtil stream.
 */
public final class ByteBufferInputStream extends FilterInputStream {
    public ByteBufferInputStream(ByteBuffer buffer) {
        super(com.bumptech.glide.util.ByteBufferUtil.toStream(buffer));
    }
}
