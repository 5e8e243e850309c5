package ts;

import android.util.SparseArray;

/**
 * A transport stream's readers by PID, and the number of program map tables still to read.
 */
public final class TsStreamState {
    public final SparseArray readers = new SparseArray();
    public int pmtCount;
}
