package gammasession;

import android.view.View;

import java.lang.ref.WeakReference;

/**
 * A measured ad session; viewRef holds its ad view weakly.
 */
public final class AdSession {
    public final WeakReference<View> viewRef;

    public AdSession(View view) {
        viewRef = new WeakReference<>(view);
    }
}
