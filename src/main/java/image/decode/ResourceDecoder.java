/*
 * handles reports whether a source is supported; decode turns it into a Resource of the requested
 * size.
 */
package image.decode;

import java.io.IOException;

import com.bumptech.glide.load.engine.Resource;

public interface ResourceDecoder {

    Resource decode(Object source, int width, int height, Options options) throws IOException;

    boolean handles(Object source, Options options) throws IOException;

}
