package codec;

import image.decode.Options;

import resource.SourceItem;

public interface BitmapTransformer {

    /**
     * An implementation may recycle the input resource.
     */
    public SourceItem transform(SourceItem resource, Options options);
}
