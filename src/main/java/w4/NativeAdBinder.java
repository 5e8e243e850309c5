package w4;

import y3.Bundleable;

/**
 * A holder of a resource that is released when the holder is let go.
 */
public final class NativeAdBinder {
    public final Resource resource;

    public NativeAdBinder(Resource resource) {
        this.resource = resource;
    }

    /** The held resource. */
    public interface Resource {
        void release();
    }
}
