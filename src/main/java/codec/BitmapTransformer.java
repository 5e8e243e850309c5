/*
 * Turns a resource into another resource, using the decode options it is given.
 */
package codec;

import image.decode.Options;

import com.bumptech.glide.load.engine.Resource;

public interface BitmapTransformer {

    public Resource transform(Resource resource, Options options);
}
