// Stands in for ExoPlayer 2's com.google.android.exoplayer2.metadata.id3.InternalFrame (ExoPlayer 2 is not served here).
package com.google.android.exoplayer2.metadata.id3;

import android.os.Parcel;

import com.google.android.exoplayer2.metadata.Metadata;

/**
 * Unlike ExoPlayer's, extends no Id3Frame, so carries no id field.
 */
public final class InternalFrame implements Metadata.Entry {
    public final String domain;
    public final String description;
    public final String text;

    public InternalFrame(String domain, String description, String text) {
        this.domain = domain;
        this.description = description;
        this.text = text;
    }

    public InternalFrame(Parcel in) {
        this(in.readString(), in.readString(), in.readString());
    }
}
