package gammastate;

/**
 * Switch map over the device categories by ordinal: television, mobile, other give cases 1, 2, 3.
 */
public final class StatusSwitchMap {
    public static final int[] values = {1, 2, 3};

    private StatusSwitchMap() {
    }
}
