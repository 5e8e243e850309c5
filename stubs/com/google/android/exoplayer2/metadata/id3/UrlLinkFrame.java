// Stands in for ExoPlayer 2's com.google.android.exoplayer2.metadata.id3.UrlLinkFrame (ExoPlayer 2 is not served here).
package com.google.android.exoplayer2.metadata.id3;

import android.os.Parcel;

import com.google.android.exoplayer2.metadata.Metadata;

public final class UrlLinkFrame implements Metadata.Entry {
    public final String id;
    public final String description;
    public final String url;

    public UrlLinkFrame(Parcel in) {
        id = in.readString();
        description = in.readString();
        url = in.readString();
    }
}
