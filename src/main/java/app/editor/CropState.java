package app.editor;

import android.graphics.RectF;

/**
 * The crop window of a CropOverlayView and its size limits. rect is in view pixels; the abs* limits
 * bound the window itself, the other limits are divided by the aspect factors to turn them into
 * view pixels (see CropHandle).
 */
public final class CropState {
    public final RectF rect = new RectF();

    public float absMinWidth;
    public float absMinHeight;
    public float absMaxWidth = Float.MAX_VALUE;
    public float absMaxHeight = Float.MAX_VALUE;

    public float minWidth;
    public float minHeight;
    public float maxWidth = Float.MAX_VALUE;
    public float maxHeight = Float.MAX_VALUE;

    public float aspectX = 1f;
    public float aspectY = 1f;

    /** A copy of the window, so callers can change it and store it back through rect. */
    public RectF getRect() {
        return new RectF(rect);
    }
}
