// Stands in for ExoPlayer 2's com.google.android.exoplayer2.offline.StreamKey (ExoPlayer 2 is not served here).
package com.google.android.exoplayer2.offline;

import android.os.Parcel;

public final class StreamKey {
    public final int periodIndex;
    public final int groupIndex;
    public final int streamIndex;

    public StreamKey(Parcel in) {
        periodIndex = in.readInt();
        groupIndex = in.readInt();
        streamIndex = in.readInt();
    }
}
