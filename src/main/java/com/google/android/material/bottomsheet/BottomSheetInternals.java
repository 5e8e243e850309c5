package com.google.android.material.bottomsheet;

import android.view.View;

import androidx.customview.widget.ViewDragHelper;

/**
 * Reaches the package-private parts of BottomSheetBehavior that its settling step uses; app.ads
 * DispatchRunnable (case 8) and sheets.SettlingTracker hold a copy of that step.
 */
public final class BottomSheetInternals {
    private BottomSheetInternals() {
    }

    public static ViewDragHelper viewDragHelper(BottomSheetBehavior behavior) {
        return behavior.viewDragHelper;
    }

    public static void setStateInternal(BottomSheetBehavior behavior, int state) {
        behavior.setStateInternal(state);
    }

    /** The sheet view, or null before layout. */
    public static View sheet(BottomSheetBehavior behavior) {
        return behavior.viewRef == null ? null : (View) behavior.viewRef.get();
    }
}
