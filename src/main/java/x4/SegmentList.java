/*
 * Holds a playback's ad groups with the content start position, duration and removed group count,
 * with string keys for a Bundle as SegmentInfo has.
 */
package x4;

import y3.Bundleable;

/**
 * The ad groups of a playback with the content's start position, duration and removed count.
 */
public final class SegmentList implements Bundleable {
    /**
     * The keys start at "1". No field of this class uses "0".
     */
    public static final String KEY_SEGMENTS = "1";
    public static final String KEY_START_POSITION = "2";
    public static final String KEY_DURATION = "3";
    public static final String KEY_REMOVED_COUNT = "4";

    /**
     * The array is stored as passed and is not copied.
     */
    public final SegmentInfo[] segments;
    public final long startPositionUs;
    public final long durationUs;
    public final int removedCount;

    public SegmentList(SegmentInfo[] segments, long startPositionUs, long durationUs, int removedCount) {
        this.segments = segments;
        this.startPositionUs = startPositionUs;
        this.durationUs = durationUs;
        this.removedCount = removedCount;
    }
}
