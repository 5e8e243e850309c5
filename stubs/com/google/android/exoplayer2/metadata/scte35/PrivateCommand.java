// Stands in for ExoPlayer 2's com.google.android.exoplayer2.metadata.scte35.PrivateCommand (ExoPlayer 2 is not served here).
package com.google.android.exoplayer2.metadata.scte35;

import android.os.Parcel;

import com.google.android.exoplayer2.metadata.Metadata;

public final class PrivateCommand implements Metadata.Entry {
    public final long ptsAdjustment;
    public final long identifier;
    public final byte[] commandBytes;

    public PrivateCommand(Parcel in) {
        ptsAdjustment = in.readLong();
        identifier = in.readLong();
        commandBytes = in.createByteArray();
    }
}
