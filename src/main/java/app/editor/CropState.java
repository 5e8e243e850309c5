package app.editor;

import android.graphics.RectF;

/**
 * The crop window of a CropOverlayView and its size limits. The names follow their readers
 * (CropHandle, ScaleListener); what each holds:
 * rect: the window's edges in view pixels;
 * absMinWidth/absMinHeight, absMaxWidth/absMaxHeight: smallest and largest window in view pixels;
 * minHeight/minWidth: smallest result width/height in bitmap pixels;
 * maxHeight/maxWidth: largest result width/height in bitmap pixels;
 * aspectX/aspectY: bitmap pixels per view pixel, horizontally/vertically.
 */
public final class CropState {
    public final RectF rect = new RectF();
    public float absMinWidth;
    public float absMinHeight;
    public float absMaxWidth = Float.MAX_VALUE;
    public float absMaxHeight = Float.MAX_VALUE;
    public float minHeight;
    public float minWidth;
    public float maxHeight = Float.MAX_VALUE;
    public float maxWidth = Float.MAX_VALUE;
    public float aspectX = 1f;
    public float aspectY = 1f;

    /**
     * A copy of the window's edges.
     */
    public RectF getRect() {
        return new RectF(rect);
    }
}
