/*
 * Holds one track group's index, the indices of the tracks selected in it and the selection type,
 * and names a string key for each field.
 */
package i5;

import y3.Bundleable;

/**
 * The tracks selected in one group, with the selection type.
 */
public final class IndexedOrder implements Bundleable {
    public static final String KEY_GROUP_INDEX = "0";
    public static final String KEY_TRACKS = "1";
    public static final String KEY_TYPE = "2";

    public final int groupIndex;
    public final int[] tracks;
    public final int type;

    public IndexedOrder(int groupIndex, int[] tracks, int type) {
        this.groupIndex = groupIndex;
        this.tracks = tracks;
        this.type = type;
    }
}
