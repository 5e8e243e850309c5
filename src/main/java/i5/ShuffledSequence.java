package i5;

import java.util.List;

import w4.PlaylistEntry;

import y3.Bundleable;

/**
 * A track group with the indices of the tracks chosen in it.
 */
public final class ShuffledSequence implements Bundleable {
    public static final String KEY_GROUP = "0";
    public static final String KEY_INDICES = "1";

    public final PlaylistEntry group;
    public final List indices;

    public ShuffledSequence(PlaylistEntry group, List indices) {
        this.group = group;
        this.indices = indices;
    }
}
