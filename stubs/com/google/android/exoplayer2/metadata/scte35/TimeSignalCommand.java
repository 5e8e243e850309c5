// Stands in for ExoPlayer 2's com.google.android.exoplayer2.metadata.scte35.TimeSignalCommand (ExoPlayer 2 is not served here).
package com.google.android.exoplayer2.metadata.scte35;

import com.google.android.exoplayer2.metadata.Metadata;

public final class TimeSignalCommand implements Metadata.Entry {
    public final long ptsTime;
    public final long playbackPositionUs;

    public TimeSignalCommand(long ptsTime, long playbackPositionUs) {
        this.ptsTime = ptsTime;
        this.playbackPositionUs = playbackPositionUs;
    }
}
