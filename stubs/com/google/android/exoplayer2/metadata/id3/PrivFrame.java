// Stands in for ExoPlayer 2's com.google.android.exoplayer2.metadata.id3.PrivFrame (ExoPlayer 2 is not served here).
package com.google.android.exoplayer2.metadata.id3;

import android.os.Parcel;

import com.google.android.exoplayer2.metadata.Metadata;

public final class PrivFrame implements Metadata.Entry {
    public final String owner;
    public final byte[] privateData;

    public PrivFrame(Parcel in) {
        owner = in.readString();
        privateData = in.createByteArray();
    }
}
