package widget;

import android.view.View;

/**
 * A view watched by a visibility tracker.
 */
public final class TrackedView {
    public final View view;

    public TrackedView(View view) {
        this.view = view;
    }
}
