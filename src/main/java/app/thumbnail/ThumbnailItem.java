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
        // One factor for both axes, large enough to cover rightBound x height, so the aspect ratio
        // is kept: 400x200 into 100x100 uses 0.5 and gives 200x100, of which srcRect takes the
        // middle 100x100 (a center crop, as the square thumbnails of the first strip).
        float scale = Math.max((float) rightBound / (float) width, (float) height / (float) originHeight);
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        Bitmap bitmap = Bitmap.createBitmap(srcBitmap, 0, 0, width, originHeight, matrix, true);
        this.scaledBitmap = bitmap;

        this.leftBound = 0;
        this.rightBound = rightBound;
        // The rectangle spans rightBound pixels, so getWidth returns rightBound.
        int left = Math.max(0, (bitmap.getWidth() - rightBound) / 2);
        int top = Math.max(0, (bitmap.getHeight() - height) / 2);
        this.srcRect = new Rect(left, top, left + rightBound, top + Math.min(height, bitmap.getHeight()));
    }
}
