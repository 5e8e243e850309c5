package util;

import android.os.Build;

/**
 * Shared helpers of the media parsers.
 */
public final class PacketHeader {
    public static final int API_LEVEL = Build.VERSION.SDK_INT;
    /** Size of a transport stream packet in bytes. */
    public static final int size = 188;
    public static final byte[] EMPTY_BYTE_ARRAY = new byte[0];

    private PacketHeader() {
    }

    public static long clamp(long value, long min, long max) {
        return Math.max(min, Math.min(value, max));
    }

    /**
     * Index of the last element at or below value in a sorted array, or -1 when every element is
     * above it (0 when stayInBounds).
     */
    public static int floorIndex(long[] array, long value, boolean stayInBounds) {
        int index = java.util.Arrays.binarySearch(array, value);
        if (index < 0) {
            index = -(index + 2);
        } else {
            while (index + 1 < array.length && array[index + 1] == value) {
                index++;
            }
        }
        return stayInBounds ? Math.max(0, index) : index;
    }
}
