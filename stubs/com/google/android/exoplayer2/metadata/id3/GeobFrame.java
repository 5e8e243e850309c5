// Stands in for ExoPlayer 2's com.google.android.exoplayer2.metadata.id3.GeobFrame (ExoPlayer 2 is not served here).
package com.google.android.exoplayer2.metadata.id3;

import android.os.Parcel;

import com.google.android.exoplayer2.metadata.Metadata;

/**
 * Unlike ExoPlayer's, extends no Id3Frame, so has no id field.
 */
public final class GeobFrame implements Metadata.Entry {
    public final String mimeType;
    public final String filename;
    public final String description;
    public final byte[] data;

    public GeobFrame(Parcel in) {
        mimeType = in.readString();
        filename = in.readString();
        description = in.readString();
        data = in.createByteArray();
    }
}
