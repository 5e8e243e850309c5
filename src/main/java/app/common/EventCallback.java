package app.common;

import app.ui.gesture.EdgeGestureDetector;

/** Receives each rotation step of a two-finger EdgeGestureDetector gesture. */
public interface EventCallback {
    void loadAd(EdgeGestureDetector detector);
}
