/*
 * Holds a video's four size values exactly as given, with no range checks. The key constants name
 * the fields "0" to "3" in declaration order, and nothing in this class reads them.
 */
package m5;

import y3.Bundleable;

/**
 * A video's size: width, height, rotation and pixel ratio.
 */
public final class TrackBounds implements Bundleable {
    public static final String KEY_WIDTH = "0";
    public static final String KEY_HEIGHT = "1";
    public static final String KEY_ROTATION = "2";
    public static final String KEY_PIXEL_RATIO = "3";

    public final int width;
    public final int height;
    public final int rotationDegrees;
    public final float pixelWidthHeightRatio;

    public TrackBounds(int width, int height, int rotationDegrees, float pixelWidthHeightRatio) {
        this.width = width;
        this.height = height;
        this.rotationDegrees = rotationDegrees;
        this.pixelWidthHeightRatio = pixelWidthHeightRatio;
    }
}
