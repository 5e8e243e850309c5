package q4;

import java.nio.ByteBuffer;

/**
 * One buffer of metadata with its time.
 */
public final class MetadataInput {
    public ByteBuffer data;
    public long timeUs;
}
