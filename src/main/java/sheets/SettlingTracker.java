package sheets;

import android.view.View;

import androidx.core.view.ViewCompat;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetInternals;

import app.ads.DispatchRunnable;

/**
 * Drives a bottom sheet's settling to targetState: one step is posted per animation frame
 * (app.ads.DispatchRunnable case 8) until the drag helper stops.
 */
public final class SettlingTracker {
    public final Object behavior;
    public int targetState;
    public boolean pending;

    public SettlingTracker(BottomSheetBehavior behavior) {
        this.behavior = behavior;
    }

    public void continueSettling(int state) {
        View sheet = BottomSheetInternals.sheet((BottomSheetBehavior) behavior);
        if (sheet == null) {
            return;
        }
        targetState = state;
        if (!pending) {
            ViewCompat.postOnAnimation(sheet, new DispatchRunnable(this, 8));
            pending = true;
        }
    }
}
