/*
 * Holds one ad group as final fields, with one string key per field for saving it to a Bundle.
 * SegmentList gathers these groups.
 */
package x4;

import android.net.Uri;

import app.codec.SwitchDispatcher;

import y3.Bundleable;
import y3.FrameTexture;

/**
 * One ad group of a playback: its time, ad count, the ads' URIs, states and durations.
 */
public final class SegmentInfo implements Bundleable {
    /**
     * The keys are the digit strings "0" to "7", one for each saved field.
     */
    public static final String KEY_TIME = "0";
    public static final String KEY_COUNT = "1";
    public static final String KEY_URIS = "2";
    public static final String KEY_STATES = "3";
    public static final String KEY_DURATIONS = "4";
    public static final String KEY_RESUME_OFFSET = "5";
    public static final String KEY_SERVER_SIDE = "6";
    public static final String KEY_ORIGINAL_COUNT = "7";
    /**
     * The same SwitchDispatcher class serves PlaylistEntry, which passes 2 instead of 5.
     */
    public static final FrameTexture CREATOR = new SwitchDispatcher(5);

    public final long timeUs;
    public final int count;
    /**
     * The constructor stores originalCount apart from count and never checks either against the
     * other or against the array lengths.
     */
    public final int originalCount;
    public final int[] states;
    public final Uri[] uris;
    public final long[] durationsUs;
    public final long contentResumeOffsetUs;
    public final boolean isServerSideInserted;

    public SegmentInfo(long timeUs, int count, int originalCount, int[] states, Uri[] uris, long[] durationsUs, long contentResumeOffsetUs, boolean isServerSideInserted) {
        this.timeUs = timeUs;
        this.count = count;
        this.originalCount = originalCount;
        // The arrays are stored by reference and not copied, so a caller that later changes them
        // also changes this group.
        this.states = states;
        this.uris = uris;
        this.durationsUs = durationsUs;
        this.contentResumeOffsetUs = contentResumeOffsetUs;
        this.isServerSideInserted = isServerSideInserted;
    }
}
