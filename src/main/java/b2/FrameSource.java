package b2;

import com.google.android.exoplayer2.metadata.Metadata;

import java.nio.ByteBuffer;

import q4.MetadataInput;

/**
 * A metadata decoder that reads one buffer's bytes at a time.
 */
public abstract class FrameSource {
    public abstract Metadata decode(MetadataInput input, ByteBuffer buffer);
}
