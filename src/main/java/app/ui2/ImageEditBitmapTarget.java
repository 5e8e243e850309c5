/*
 * Image load target for ImageEditActivity: it requests Integer.MIN_VALUE for both dimensions, then
 * stores the delivered bitmap in the activity's edit fields and displays it.
 */
package app.ui2;

import android.graphics.Bitmap;

import config.ConfigResult;
import ph.talrolor.photoslideshowwithmusic.act.ImageEditActivity;
import request.ImageRequest;
import target.BaseImageTarget;
import target.SizeCallback;
import util.SizeChecks;

public final class ImageEditBitmapTarget extends BaseImageTarget {

    public final ImageEditActivity activity;

    public ImageEditBitmapTarget(ImageEditActivity imageEditActivity) {
        this.activity = imageEditActivity;
    }

    @Override
    public final void getSize(SizeCallback callback) {
        // Both dimensions are the constant Integer.MIN_VALUE, and the callback, which must be an
        // ImageRequest, receives that pair only after SizeChecks accepts it.
        if (!SizeChecks.isValidDimensions(-2147483648, -2147483648)) {
            throw new IllegalArgumentException("Width and height must both be > 0 or Target#SIZE_ORIGINAL, but given width: -2147483648 and height: -2147483648, either provide dimensions in the constructor or call override()");
        }
        ((ImageRequest) callback).onSizeReady(-2147483648, -2147483648);
    }

    @Override
    public final void onResourceReady(Object obj, ConfigResult configResult) {
        // obj must be a Bitmap, otherwise the cast throws before any field changes.
        activity.editedBitmap = (Bitmap) obj;
        // Until an adjustment makes its own copy, the filters start from the photo as loaded.
        activity.originalBitmap = activity.editedBitmap;
        activity.imageView.setImageBitmap(activity.editedBitmap);
    }

    /**
     * There is nothing to undo here, because getSize answers the callback at once and never keeps
     * it.
     */
    @Override
    public final void removeSizeCallback(SizeCallback callback) {
    }

}
