/*
 * Contract for reading an image's type and orientation, each from either a ByteBuffer or an
 * InputStream; the orientation reads also take an ArrayPool.
 */
package image.decode;

import com.bumptech.glide.load.ImageHeaderParser.ImageType;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

public interface ImageHeaderParser {

    ImageType getType(ByteBuffer data) throws IOException;

    ImageType getType(InputStream is) throws IOException;

    int getOrientation(InputStream is, ArrayPool byteArrayPool) throws IOException;

    int getOrientation(ByteBuffer data, ArrayPool byteArrayPool) throws IOException;
}
