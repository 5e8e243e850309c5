package render;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

/**
 * One photo filter of the editor, computed on the CPU: the colour matrix is applied to every pixel,
 * then blendColor (when not fully transparent) is blended over the result with blendMode. The
 * default is the identity filter.
 */
public class ImageItem {
    public final ColorMatrix matrix = new ColorMatrix();
    public int blendColor = Color.TRANSPARENT;
    public PorterDuff.Mode blendMode = PorterDuff.Mode.SRC_OVER;

    /** Returns a new ARGB bitmap of the source's size; the source is left as it is. */
    public Bitmap apply(Bitmap source) {
        int width = source.getWidth();
        int height = source.getHeight();
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        canvas.drawBitmap(source, 0, 0, paint);
        if (Color.alpha(blendColor) != 0) {
            Paint blend = new Paint();
            blend.setColor(blendColor);
            blend.setXfermode(new PorterDuffXfermode(blendMode));
            canvas.drawRect(0, 0, width, height, blend);
        }
        return result;
    }
}
