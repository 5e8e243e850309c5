package sheet;

/**
 * The insets state of a bottom sheet that Material's BottomSheetBehavior keeps in private fields,
 * held beside the real behaviour under the names the insets listener reads.
 */
public final class BottomSheetBehavior {
    public final com.google.android.material.bottomsheet.BottomSheetBehavior behavior;
    /** The peek height asked for, before insets. */
    public final int peekHeight;
    /** Top inset. */
    public int w;
    /** Bottom padding from the system window inset. */
    public boolean o;
    /** Left and right padding from the system bar insets. */
    public boolean p;
    public boolean q;
    /** Left, right and top margins from the system bar insets. */
    public boolean s;
    public boolean t;
    public boolean u;
    /** Bottom inset. */
    public int v;
    /** Bottom gesture inset. */
    public int m;

    public BottomSheetBehavior(com.google.android.material.bottomsheet.BottomSheetBehavior behavior) {
        this.behavior = behavior;
        this.peekHeight = behavior.getPeekHeight();
    }

    /**
     * Sets the peek height again: over the bottom inset when the sheet pads by it, else clear of
     * the gesture area. An automatic peek height is left to the behaviour.
     */
    public void p() {
        if (peekHeight == com.google.android.material.bottomsheet.BottomSheetBehavior.PEEK_HEIGHT_AUTO) {
            return;
        }
        behavior.setPeekHeight(o ? peekHeight + v : Math.max(peekHeight, m));
    }
}
