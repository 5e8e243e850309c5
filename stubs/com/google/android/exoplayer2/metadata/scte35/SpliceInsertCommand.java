// Stands in for ExoPlayer 2's com.google.android.exoplayer2.metadata.scte35.SpliceInsertCommand (ExoPlayer 2 is not served here).
package com.google.android.exoplayer2.metadata.scte35;

import android.os.Parcel;

import com.google.android.exoplayer2.metadata.Metadata;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the entry interface directly, where ExoPlayer's class extends SpliceCommand.
 */
public final class SpliceInsertCommand implements Metadata.Entry {
    public final long spliceEventId;
    public final boolean spliceEventCancelIndicator;
    public final boolean outOfNetworkIndicator;
    public final boolean programSpliceFlag;
    public final boolean spliceImmediateFlag;
    public final long programSplicePts;
    public final long programSplicePlaybackPositionUs;
    /**
     * The list stays mutable here, whereas ExoPlayer wraps it in an unmodifiable list.
     */
    public final List<ComponentSplice> componentSpliceList = new ArrayList<>();
    public final boolean autoReturn;
    public final long breakDurationUs;
    public final int uniqueProgramId;
    public final int availNum;
    public final int availsExpected;

    public SpliceInsertCommand(Parcel in) {
        spliceEventId = in.readLong();
        spliceEventCancelIndicator = in.readByte() == 1;
        outOfNetworkIndicator = in.readByte() == 1;
        programSpliceFlag = in.readByte() == 1;
        spliceImmediateFlag = in.readByte() == 1;
        programSplicePts = in.readLong();
        programSplicePlaybackPositionUs = in.readLong();
        int count = in.readInt();
        for (int n = 0; n < count; n++) {
            componentSpliceList.add(new ComponentSplice(in.readInt(), in.readLong(), in.readLong()));
        }
        autoReturn = in.readByte() == 1;
        breakDurationUs = in.readLong();
        uniqueProgramId = in.readInt();
        availNum = in.readInt();
        availsExpected = in.readInt();
    }

    public static final class ComponentSplice {
        public final int componentTag;
        public final long componentSplicePts;
        public final long componentSplicePlaybackPositionUs;

        ComponentSplice(int componentTag, long componentSplicePts, long componentSplicePlaybackPositionUs) {
            this.componentTag = componentTag;
            this.componentSplicePts = componentSplicePts;
            this.componentSplicePlaybackPositionUs = componentSplicePlaybackPositionUs;
        }
    }
}
