package w4;

import y3.Bundleable;

/**
 * The track groups of a media period.
 */
public final class PlaylistList implements Bundleable {
    public static final String KEY_ENTRIES = "0";

    public final PlaylistEntry[] entries;

    public PlaylistList(PlaylistEntry... entries) {
        this.entries = entries;
    }
}
