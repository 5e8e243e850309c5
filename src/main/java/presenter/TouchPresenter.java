package presenter;

import android.view.MotionEvent;

import touch.TouchHandler;

/**
 * An ad presenter that takes the touches of its view.
 */
public interface TouchPresenter extends TouchHandler {
    void onTouch(MotionEvent event);
}
