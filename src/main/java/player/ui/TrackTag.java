package player.ui;

import w4.PlaylistEntry;

/**
 * The tag of one track row of the track picker: its group and its index there.
 */
public final class TrackTag {
    public final Group group;
    public final int trackIndex;

    public TrackTag(Group group, int trackIndex) {
        this.group = group;
        this.trackIndex = trackIndex;
    }

    /**
     * ExoPlayer's Tracks.Group: the media track group and whether it may switch adaptively.
     */
    public static final class Group {
        public final PlaylistEntry mediaGroup;
        public final boolean adaptiveSupported;

        public Group(PlaylistEntry mediaGroup, boolean adaptiveSupported) {
            this.mediaGroup = mediaGroup;
            this.adaptiveSupported = adaptiveSupported;
        }
    }
}
