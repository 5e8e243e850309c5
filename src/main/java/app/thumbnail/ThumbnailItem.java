package app.thumbnail;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;

public final class ThumbnailItem {
    public final Rect srcRect;
    public final Bitmap scaledBitmap;
    public final int leftBound;
    public final int rightBound;

    public final String toString() {
        return android.support.v4.media.a_2.j(new StringBuilder("ImageItem{srcRect=").append(this.srcRect)
                .append(", leftBound=").append(leftBound)
                .append(", rightBound="), rightBound, '}');
    }

    public int getWidth() {
        return this.srcRect.right - this. srcRect.left;
    }

    public ThumbnailItem(Bitmap srcBitmap, int height, int rightBound) {
        int width = srcBitmap.getWidth();
        int originHeight = srcBitmap.getHeight();
        float scale = (float) height * 1.0f;
        Matrix matrix = new Matrix();
        // Both axes scale to height, so the result is square: 400x200 at height 100 uses 0.25 and
        // 0.5 and gives 100x100.
        matrix.postScale(scale / (float) width, scale / (float) originHeight);
        Bitmap bitmap = Bitmap.createBitmap(srcBitmap, 0, 0, width, originHeight, matrix, true);
        this.scaledBitmap = bitmap;

        this.leftBound = 0;
        this.rightBound = rightBound;
        // The rectangle starts at 0 and spans rightBound pixels rather than the bitmap width, so
        // getWidth returns rightBound.
        this.srcRect = new Rect(0, 0, rightBound, bitmap.getHeight());
    }
}
