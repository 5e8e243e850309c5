package adview;

import android.view.MotionEvent;

/**
 * Told of each touch on an ad view.
 */
public interface ViewListener {
    void onTouch(MotionEvent event);
}
