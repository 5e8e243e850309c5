package com.google.android.material.sidesheet;

/**
 * Reaches the package-private sizes of SideSheetBehavior that its right-sheet delegate uses;
 * extractor.MultiCallback (type 6) holds a copy of that delegate.
 */
public final class SideSheetInternals {
    private SideSheetInternals() {
    }

    public static int childWidth(SideSheetBehavior behavior) {
        return behavior.getChildWidth();
    }

    public static int parentWidth(SideSheetBehavior behavior) {
        return behavior.getParentWidth();
    }

    public static int innerMargin(SideSheetBehavior behavior) {
        return behavior.getInnerMargin();
    }
}
