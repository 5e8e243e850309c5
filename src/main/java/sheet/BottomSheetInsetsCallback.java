package sheet;

import android.view.View;

import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.internal.ViewUtils;

import app.media.metadata.MultiRoleHolder;

/**
 * A bottom sheet's window insets listener: pads and places the sheet by the insets, as its
 * behaviour's flags ask, and keeps the peek height clear of the gesture area when asked.
 */
public final class BottomSheetInsetsCallback implements ViewUtils.OnApplyWindowInsetsListener {
    public final BottomSheetBehavior behavior;
    public final boolean useGestureInsets;

    public BottomSheetInsetsCallback(BottomSheetBehavior behavior, boolean useGestureInsets) {
        this.behavior = behavior;
        this.useGestureInsets = useGestureInsets;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets, ViewUtils.RelativePadding initialPadding) {
        // The holder's insets role does the work and reads no kind.
        return new MultiRoleHolder(this, initialPadding, 0, 0).onApplyWindowInsets(view, insets);
    }
}
