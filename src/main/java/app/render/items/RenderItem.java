/*
 * Base for items placed on a view through a Placement holding fractional x/y, rotation and scale.
 * updateMatrix turns that placement plus the subclass's base scale into a matrix. draw rebuilds
 * the matrix, lets the subclass paint its content and can outline the item, while containsPoint
 * maps the same corners for hit tests and drag moves the placement. Subclasses must set scale and
 * corners before any of these run, since every one of them reads both.
 */
package app.render.items;

import app.media.AppContextHolder;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;

import app.model.Placement;

public abstract class RenderItem {

    public final Placement item;
    public final Matrix matrix = new Matrix();
    public final int viewWidth;
    public final int viewHeight;
    public boolean showBounds;
    public float scale;

    /**
     * Subclasses fill slots 0-7 with four corner pairs in content pixels; slots 8 and 9 stay
     * (0,0), the top-left corner, and mappedCorners receives the transformed points.
     */
    public final float[] corners = new float[10];
    public final float[] mappedCorners = new float[10];
    public final PointF topLeft = new PointF();
    public final PointF topRight = new PointF();
    public final PointF bottomRight = new PointF();
    public final PointF bottomLeft = new PointF();

    public Paint borderPaint = new Paint();

    public RenderItem(Placement item, int viewWidth, int viewHeight) {
        this.item = item;
        this.viewWidth = viewWidth;
        this.viewHeight = viewHeight;
    }

    public abstract int getWidth();

    public abstract int getHeight();

    public abstract void drawContent(Canvas canvas, Paint paint);

    public abstract void recycle();

    /**
     * Recycles the subclass's bitmap when the object is collected, even if recycle was never
     * called directly.
     */
    @Override
    public final void finalize() throws Throwable {
        try {
            recycle();
        } finally {
            super.finalize();
        }
    }

    public final void draw(Canvas canvas, Paint paint) {
        // Rebuilt on every draw so the content follows the latest placement values.
        updateMatrix();

        canvas.save();
        drawContent(canvas, paint);

        if (showBounds) {
            // The outline takes the content paint's alpha while drawn and gets its own alpha back
            // afterwards.
            int saved = this.borderPaint.getAlpha();
            if (paint != null) {
                this.borderPaint.setAlpha(paint.getAlpha());
            }

            matrix.mapPoints(this.mappedCorners, this.corners);
            // drawLines reads four floats per segment: offset 0 gives the top and right-to-left
            // bottom edges, offset 2 gives the right edge and bottom-left back to the (0,0) point
            // in slots 8-9, closing the outline.
            canvas.drawLines(this.mappedCorners, 0, 8, this.borderPaint);
            canvas.drawLines(this.mappedCorners, 2, 8, this.borderPaint);

            this.borderPaint.setAlpha(saved);
        }

        canvas.restore();
    }

    /**
     * Center of the box before rotation and item scale: x=0.25 in a 1000-wide view with width 400
     * at scale 0.5 gives left 250, right 450, center x 350. Both pivot around this point, so it
     * stays fixed under them.
     */
    public final PointF getCenter() {
        float left = item.x * viewWidth;
        float top = item.y * viewHeight;
        float right = left + getWidth() * scale;
        float bottom = top + getHeight() * scale;
        return new PointF((left + right) / 2, (top + bottom) / 2);
    }

    /**
     * Moves the item so its center lands on the given point, turning the pixel offset back into
     * view fractions.
     */
    public final void drag(PointF distX) {
        PointF center = getCenter();
        float dx = (distX.x - center.x) * 1.0f / viewWidth;
        float dy = (distX.y - center.y) * 1.0f / viewHeight;

        item.x += dx;
        item.y += dy;
    }

    public final boolean containsPoint(PointF point) {
        updateMatrix();
        matrix.mapPoints(mappedCorners, corners);

        topLeft.x = mappedCorners[0];
        topLeft.y = mappedCorners[1];
        topRight.x = mappedCorners[2];
        topRight.y = mappedCorners[3];
        bottomRight.x = mappedCorners[4];
        bottomRight.y = mappedCorners[5];
        bottomLeft.x = mappedCorners[6];
        bottomLeft.y = mappedCorners[7];

        // The transformed quad is tested as two triangles sharing the diagonal
        return AppContextHolder.isPointInTriangle(point, topLeft, topRight, bottomRight)
                || AppContextHolder.isPointInTriangle(point, topLeft, bottomLeft, bottomRight);
    }

    /**
     * Pre-calls apply to points in reverse order: content is scaled by the base scale, moved to
     * left/top, rotated about the center, then scaled by item.scale about the center.
     */
    public final void updateMatrix() {
        matrix.reset();

        float left = item.x * viewWidth;
        float top = item.y * viewHeight;
        float right = left + getWidth() * scale;
        float bottom = top + getHeight() * scale;

        float px = (left + right) / 2;
        float py = (top + bottom) / 2;

        float angle = item.rotation;
        float itemScale = item.scale;

        matrix.preScale(itemScale, itemScale, px, py);
        matrix.preRotate(angle, px, py);
        matrix.preTranslate(left, top);
        matrix.preScale(scale, scale);
    }

    public Placement getItem() {
        return item;
    }
}
