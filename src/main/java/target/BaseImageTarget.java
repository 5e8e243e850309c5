/*
 * Adapts Glide's target callbacks to abstract methods that take the app's own types. Each Glide
 * size callback is wrapped in a new ImageRequest before it is passed on. A ready resource is
 * passed on with a null ConfigResult, and its transition is not passed on.
 */
package target;

import com.bumptech.glide.request.target.BaseTarget;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.transition.Transition;

import config.ConfigResult;

import request.ImageRequest;

/**
 * A Glide target whose subclass answers the size request and takes the loaded resource under the
 * app's names.
 */
public abstract class BaseImageTarget<R> extends BaseTarget<R> {
    public abstract void getSize(SizeCallback callback);

    public abstract void removeSizeCallback(SizeCallback callback);

    public abstract void onResourceReady(Object resource, ConfigResult result);

    @Override
    public final void getSize(SizeReadyCallback callback) {
        getSize(new ImageRequest(callback));
    }

    @Override
    public final void removeCallback(SizeReadyCallback callback) {
        removeSizeCallback(new ImageRequest(callback));
    }

    @Override
    public final void onResourceReady(R resource, Transition<? super R> transition) {
        // The cast to ConfigResult selects the abstract two-argument overload instead of calling
        // this method again.
        onResourceReady(resource, (ConfigResult) null);
    }
}
