package com.iab.omid.library.bytedance2.d;

import android.view.View;
import android.view.ViewParent;

/**
 * View helpers of the view walk.
 */
public final class f_2 {
    private f_2() {
    }

    /** The view's Z. */
    public static float a(View view) {
        return view.getZ();
    }

    /** Visible: attached, shown, and no view up to the root fully transparent. */
    public static boolean c(View view) {
        if (!view.isAttachedToWindow() || !view.isShown()) {
            return false;
        }
        for (View current = view; current != null; ) {
            if (current.getAlpha() == 0f) {
                return false;
            }
            ViewParent parent = current.getParent();
            current = parent instanceof View ? (View) parent : null;
        }
        return true;
    }
}
