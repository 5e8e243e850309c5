// Stands in for ExoPlayer 2's com.google.android.exoplayer2.metadata.id3.MlltFrame (ExoPlayer 2 is not served here).
package com.google.android.exoplayer2.metadata.id3;

import android.os.Parcel;

import com.google.android.exoplayer2.metadata.Metadata;

/**
 * Unlike ExoPlayer's, extends no Id3Frame, so this frame has no id field.
 */
public final class MlltFrame implements Metadata.Entry {
    public final int mpegFramesBetweenReference;
    public final int bytesBetweenReference;
    public final int millisecondsBetweenReference;
    public final int[] bytesDeviations;
    public final int[] millisecondsDeviations;

    public MlltFrame(Parcel in) {
        mpegFramesBetweenReference = in.readInt();
        bytesBetweenReference = in.readInt();
        millisecondsBetweenReference = in.readInt();
        bytesDeviations = in.createIntArray();
        millisecondsDeviations = in.createIntArray();
    }
}
