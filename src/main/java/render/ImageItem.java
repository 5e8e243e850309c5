package render;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.PorterDuff;

/**
 * One photo filter of the editor, computed on the CPU pixel by pixel: the colour matrix is applied
 * to every pixel, then blendColor (when not fully transparent) is blended over it with blendMode
 * (SCREEN, or SRC_OVER for any other mode). The default is the identity filter.
 */
public class ImageItem {
    public final ColorMatrix matrix = new ColorMatrix();
    public int blendColor = Color.TRANSPARENT;
    public PorterDuff.Mode blendMode = PorterDuff.Mode.SRC_OVER;

    /** Returns a new ARGB bitmap of the source's size; the source is left as it is. */
    public Bitmap apply(Bitmap source) {
        int width = source.getWidth();
        int height = source.getHeight();
        int[] pixels = new int[width * height];
        source.getPixels(pixels, 0, width, 0, 0, width, height);
        float[] m = matrix.getArray();
        float blendAlpha = Color.alpha(blendColor) / 255f;
        int[] blend = {Color.red(blendColor), Color.green(blendColor), Color.blue(blendColor)};
        boolean screen = blendMode == PorterDuff.Mode.SCREEN;
        int[] in = new int[4];
        int[] out = new int[4];
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            in[0] = Color.red(p);
            in[1] = Color.green(p);
            in[2] = Color.blue(p);
            in[3] = Color.alpha(p);
            for (int row = 0; row < 4; row++) {
                int k = row * 5;
                float v = m[k] * in[0] + m[k + 1] * in[1] + m[k + 2] * in[2] + m[k + 3] * in[3] + m[k + 4];
                out[row] = Math.max(0, Math.min(255, Math.round(v)));
            }
            if (blendAlpha > 0f) {
                for (int c = 0; c < 3; c++) {
                    int top = screen ? 255 - (255 - out[c]) * (255 - blend[c]) / 255 : blend[c];
                    out[c] = Math.round(out[c] + (top - out[c]) * blendAlpha);
                }
            }
            pixels[i] = Color.argb(out[3], out[0], out[1], out[2]);
        }
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        result.setPixels(pixels, 0, width, 0, 0, width, height);
        return result;
    }
}
