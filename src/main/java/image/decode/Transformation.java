package image.decode;

import resource.SourceItem;

/**
 * Also a Key, so each implementation contributes to the disk cache digest.
 */
public interface Transformation extends Key {

    SourceItem transform(com.bumptech.glide.g_2 requestManager, SourceItem resource, int outWidth, int outHeight);

}
