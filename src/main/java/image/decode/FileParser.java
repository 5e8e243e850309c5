/*
 * Opens a buffered stream over the file descriptor from an n_2 source and asks an
 * ImageHeaderParser for the orientation, returning that value from readType.
 */
package image.decode;

import java.io.FileInputStream;
import java.io.IOException;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

public final class FileParser implements TypeReader {

    public final ArrayPool arrayPool;

    public final com.bumptech.glide.load.data.n_2 source;

    public FileParser(com.bumptech.glide.load.data.n_2 apiSource, ArrayPool arrayPool) {
        source = apiSource;
        this.arrayPool = arrayPool;
    }

    @Override
    public final int readType(ImageHeaderParser parser) throws IOException {
        ArrayPool pool = arrayPool;
        com.bumptech.glide.load.data.n_2 apiSource = source;
        RecyclableBufferedInputStream stream = null;
        int result;
        try {
            // The stream borrows buffers from the pool, so it is released on both the success and
            // failure paths.
            stream = new RecyclableBufferedInputStream(new FileInputStream(apiSource.b().getFileDescriptor()), pool);
            result = parser.getOrientation(stream, pool);
        } catch (Throwable throwable) {
            if (stream != null) {
                stream.release();
            }

            // On failure the stream is released and b() is called again before the original
            // throwable is rethrown.
            apiSource.b();
            throw throwable;
        }
        stream.release();

        apiSource.b();
        return result;
    }

}
