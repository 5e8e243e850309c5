// Stands in for ExoPlayer 2's com.google.android.exoplayer2.metadata.mp4.MdtaMetadataEntry (ExoPlayer 2 is not served here).
package com.google.android.exoplayer2.metadata.mp4;

import android.os.Parcel;

import com.google.android.exoplayer2.metadata.Metadata;

/**
 * Unlike ExoPlayer's, overrides no equals or hashCode, so equal contents compare unequal.
 */
public final class MdtaMetadataEntry implements Metadata.Entry {
    public final String key;
    public final byte[] value;
    public final int localeIndicator;
    public final int typeIndicator;

    public MdtaMetadataEntry(Parcel in) {
        key = in.readString();
        value = in.createByteArray();
        localeIndicator = in.readInt();
        typeIndicator = in.readInt();
    }
}
