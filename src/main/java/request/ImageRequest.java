package request;

import com.bumptech.glide.request.target.SizeReadyCallback;

import target.SizeCallback;

/** The Glide request waiting for a target's size, as BaseImageTarget hands it to its subclass. */
public final class ImageRequest implements SizeCallback {
    public final SizeReadyCallback request;

    public ImageRequest(SizeReadyCallback request) {
        this.request = request;
    }

    @Override
    public void onSizeReady(int width, int height) {
        request.onSizeReady(width, height);
    }
}
