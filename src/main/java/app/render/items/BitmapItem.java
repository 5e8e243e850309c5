/*
 * Draws a fixed bitmap as a placeable item: the constructor picks a base scale that fits the whole
 * bitmap inside the view and records its corners in bitmap pixels, which the base class maps
 * through its matrix for outlines and hit tests.
 */
package app.render.items;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import app.model.Placement;

public final class BitmapItem extends RenderItem {

    public final Bitmap bitmap;

    public BitmapItem(Placement item, Bitmap bitmap, int viewWidth, int viewHeight) {
        super(item, viewWidth, viewHeight);
        this.bitmap = bitmap;

        float width = bitmap.getWidth();
        float height = bitmap.getHeight();

        // The smaller ratio keeps the whole bitmap visible: a 2000x1000 bitmap in a 1000x1000 view
        // gives min(0.5, 1.0) = 0.5, so it spans 1000x500 view pixels.
        this.scale = Math.min(viewWidth * 1.0f / width, viewHeight * 1.0f / height);

        // Corners are x,y pairs in the order top-left, top-right, bottom-right, bottom-left, in
        // bitmap pixels before any transform.
        this.corners[0] = 0.0f;
        this.corners[1] = 0.0f;
        this.corners[2] = width;
        this.corners[3] = 0.0f;
        this.corners[4] = width;
        this.corners[5] = height;
        this.corners[6] = 0.0f;
        this.corners[7] = height;
        this.corners[8] = 0.0f;
        this.corners[8] = 0.0f;
    }



    @Override
    public void drawContent(Canvas canvas, Paint paint) {
        canvas.drawBitmap(bitmap, matrix, paint);
    }

    @Override
    public void recycle() {
        // The check lets recycle run more than once, as it does when called directly and again
        // from finalize.
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }

    @Override
    public int getWidth() {
        return bitmap.getWidth();
    }

    @Override
    public int getHeight() {
        return bitmap.getHeight();
    }

}
