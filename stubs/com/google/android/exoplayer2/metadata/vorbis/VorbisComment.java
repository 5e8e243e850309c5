// Stands in for ExoPlayer 2's com.google.android.exoplayer2.metadata.vorbis.VorbisComment (ExoPlayer 2 is not served here).
package com.google.android.exoplayer2.metadata.vorbis;

import android.os.Parcel;

import com.google.android.exoplayer2.metadata.Metadata;

public final class VorbisComment implements Metadata.Entry {
    public final String key;
    public final String value;

    public VorbisComment(Parcel in) {
        key = in.readString();
        value = in.readString();
    }
}
