package sticker;

import android.graphics.Canvas;
import android.graphics.Matrix;

/**
 * An item on the slideshow's StickerView: content of getWidth() x getHeight() pixels placed on the
 * view by matrix (move, scale, rotation, flip).
 */
public abstract class Sticker {
    public final Matrix matrix = new Matrix();

    public abstract int getWidth();

    public abstract int getHeight();

    public abstract void draw(Canvas canvas);

    /** The same content at the same place. */
    public abstract Sticker copy();

    /** The corners in view coordinates: top-left, top-right, bottom-left, bottom-right. */
    public float[] getMappedCorners() {
        float[] points = {0, 0, getWidth(), 0, 0, getHeight(), getWidth(), getHeight()};
        matrix.mapPoints(points);
        return points;
    }

    /** Whether the view point (x, y) falls on the sticker, whatever its rotation. */
    public boolean contains(float x, float y) {
        Matrix inverse = new Matrix();
        if (!matrix.invert(inverse)) {
            return false;
        }
        float[] point = {x, y};
        inverse.mapPoints(point);
        return point[0] >= 0 && point[0] <= getWidth() && point[1] >= 0 && point[1] <= getHeight();
    }

    /** Mirrors the sticker about its own centre: 1 left to right, 2 top to bottom. */
    public void flip(int direction) {
        float sx = (direction & 1) != 0 ? -1f : 1f;
        float sy = (direction & 2) != 0 ? -1f : 1f;
        matrix.preScale(sx, sy, getWidth() / 2f, getHeight() / 2f);
    }
}
