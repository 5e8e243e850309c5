// Stands in for ExoPlayer 2's com.google.android.exoplayer2.metadata.mp4.SmtaMetadataEntry (ExoPlayer 2 is not served here).
package com.google.android.exoplayer2.metadata.mp4;

import android.os.Parcel;

import com.google.android.exoplayer2.metadata.Metadata;

public final class SmtaMetadataEntry implements Metadata.Entry {
    public final float captureFrameRate;
    public final int svcTemporalLayerCount;

    public SmtaMetadataEntry(Parcel in) {
        captureFrameRate = in.readFloat();
        svcTemporalLayerCount = in.readInt();
    }
}
