package util;

import com.bumptech.glide.util.Util;

public final class SizeChecks {
    /** Both sizes positive or Target.SIZE_ORIGINAL, as Glide accepts them. */
    public static boolean isValidDimensions(int width, int height) {
        return Util.isValidDimensions(width, height);
    }
}
