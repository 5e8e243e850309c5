/*
 * A Key that also transforms a Resource to a target width and height.
 */
package image.decode;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.Resource;

public interface Transformation extends Key {

    Resource transform(com.bumptech.glide.g_2 requestManager, Resource resource, int outWidth, int outHeight);

}
