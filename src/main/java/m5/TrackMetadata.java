/*
 * Holds a video's colour values as given, with no checks. The HDR array is kept by reference, not
 * copied, so later writes to it show through. The keys "0" to "3" follow field order.
 */
package m5;

import y3.Bundleable;

/**
 * A video's colour information: space, range, transfer and HDR static info.
 */
public final class TrackMetadata implements Bundleable {
    public static final String KEY_COLOR_SPACE = "0";
    public static final String KEY_COLOR_RANGE = "1";
    public static final String KEY_COLOR_TRANSFER = "2";
    public static final String KEY_HDR_INFO = "3";

    public final int colorSpace;
    public final int colorRange;
    public final int colorTransfer;
    public final byte[] hdrStaticInfo;

    public TrackMetadata(int colorSpace, int colorRange, int colorTransfer, byte[] hdrStaticInfo) {
        this.colorSpace = colorSpace;
        this.colorRange = colorRange;
        this.colorTransfer = colorTransfer;
        this.hdrStaticInfo = hdrStaticInfo;
    }
}
