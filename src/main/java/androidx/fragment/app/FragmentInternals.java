package androidx.fragment.app;

import android.view.View;

import androidx.collection.ArrayMap;

/**
 * Reaches the package-private fragment transition step that DefaultSpecialEffectsController runs
 * once the shared elements are laid out; app.ads3.ShowTask holds that step as one of its cases.
 */
public final class FragmentInternals {
    private FragmentInternals() {
    }

    /** Tells the entering and exiting fragments' shared element callbacks that the transition starts. */
    public static void d(Object firstOut, Object lastIn, boolean isPop, ArrayMap<String, View> lastInViews) {
        FragmentTransition.callSharedElementStartEnd(((SpecialEffectsController.Operation) lastIn).getFragment(),
                ((SpecialEffectsController.Operation) firstOut).getFragment(), isPop, lastInViews, false);
    }
}
