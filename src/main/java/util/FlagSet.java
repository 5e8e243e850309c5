package util;

import android.util.SparseBooleanArray;

/**
 * A set of int flags, in ascending order.
 */
public final class FlagSet {
    public final SparseBooleanArray flags = new SparseBooleanArray();

    public int size() {
        return flags.size();
    }

    /** The flag at index, from 0 to size() - 1. */
    public int get(int index) {
        return flags.keyAt(index);
    }
}
