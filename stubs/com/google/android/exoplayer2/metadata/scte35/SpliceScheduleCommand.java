// Stands in for ExoPlayer 2's com.google.android.exoplayer2.metadata.scte35.SpliceScheduleCommand (ExoPlayer 2 is not served here).
package com.google.android.exoplayer2.metadata.scte35;

import android.os.Parcel;

import com.google.android.exoplayer2.metadata.Metadata;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the entry interface directly, where ExoPlayer's class extends SpliceCommand.
 */
public final class SpliceScheduleCommand implements Metadata.Entry {
    /**
     * The list stays mutable here, whereas ExoPlayer wraps it in an unmodifiable list.
     */
    public final List<Event> events = new ArrayList<>();

    public SpliceScheduleCommand(Parcel in) {
        int count = in.readInt();
        for (int n = 0; n < count; n++) {
            events.add(new Event(in));
        }
    }

    public static final class Event {
        public final long spliceEventId;
        public final boolean spliceEventCancelIndicator;
        public final boolean outOfNetworkIndicator;
        public final boolean programSpliceFlag;
        /**
         * Also mutable here, unlike ExoPlayer's unmodifiable per-event list.
         */
        public final List<ComponentSplice> componentSpliceList = new ArrayList<>();
        public final long utcSpliceTime;
        public final boolean autoReturn;
        public final long breakDurationUs;
        public final int uniqueProgramId;
        public final int availNum;
        public final int availsExpected;

        Event(Parcel in) {
            spliceEventId = in.readLong();
            spliceEventCancelIndicator = in.readByte() == 1;
            outOfNetworkIndicator = in.readByte() == 1;
            programSpliceFlag = in.readByte() == 1;
            int count = in.readInt();
            for (int n = 0; n < count; n++) {
                componentSpliceList.add(new ComponentSplice(in.readInt(), in.readLong()));
            }
            utcSpliceTime = in.readLong();
            autoReturn = in.readByte() == 1;
            breakDurationUs = in.readLong();
            uniqueProgramId = in.readInt();
            availNum = in.readInt();
            availsExpected = in.readInt();
        }
    }

    public static final class ComponentSplice {
        public final int componentTag;
        public final long utcSpliceTime;

        ComponentSplice(int componentTag, long utcSpliceTime) {
            this.componentTag = componentTag;
            this.utcSpliceTime = utcSpliceTime;
        }
    }
}
