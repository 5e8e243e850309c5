/*
 * Holds the state the gesture detectors share: its own copies of the event that began the gesture
 * and of the latest event, the pressure of each, and an in-progress flag. Subclasses must set
 * startEvent before calling update(), and reset() recycles both copies.
 */
package app.ui.gesture;

import android.content.Context;
import android.view.MotionEvent;

public abstract class BaseGestureDetector {
    public final Context context;
    public boolean inProgress;
    public MotionEvent prevEvent;
    public float prevPressure;
    public MotionEvent startEvent;
    public float startPressure;

    public BaseGestureDetector(Context context) {
        this.context = context;
    }

    public void reset() {
        if (this.startEvent != null) {
            this.startEvent.recycle();
            this.startEvent = null;
        }
        if (this.prevEvent != null) {
            this.prevEvent.recycle();
            this.prevEvent = null;
        }
        this.inProgress = false;
    }

    /**
     * startEvent must already be set, since it is read below. The old copy is recycled before the
     * new one is obtained, so only one latest-event copy is alive at a time.
     */
    public void update(MotionEvent event) {
        if (this.prevEvent != null) {
            this.prevEvent.recycle();
            this.prevEvent = null;
        }
        this.prevEvent = MotionEvent.obtain(event);
        long nextEventTime = event.getEventTime();
        long startEventTime = this.startEvent.getEventTime();
        this.prevPressure = event.getPressure(event.getActionIndex());
        this.startPressure = this.startEvent.getPressure(this.startEvent.getActionIndex());
    }
}
