package imaging;

import android.graphics.Bitmap;

public final class BitmapUtil {
    /** A mutable copy of source, in its own config (ARGB_8888 when it has none). */
    public static Bitmap getBitmap(Bitmap source) {
        Bitmap.Config config = source.getConfig() != null ? source.getConfig() : Bitmap.Config.ARGB_8888;
        return source.copy(config, true);
    }
}
