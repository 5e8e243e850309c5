/*
 * Tracks how the centroid of all pointers moves. handleStart() copies the first event as the
 * baseline. handleMove() calls update(), and when the pressure ratio exceeds 0.67 it passes this
 * detector to the listener's g and makes the current event the new baseline, so delta measures
 * movement since the last report.
 */
package app.ui.gesture;

import android.content.Context;
import android.graphics.PointF;
import android.view.MotionEvent;

import com.facebook.internal.j_2;

import app.slideshow.gesture.TranslateGestureListener;

public final class MoveGestureDetector extends BaseGestureDetector {
    public static final PointF EMPTY_DELTA = new PointF();
    public final j_2 listener;
    public final PointF accumulatedDelta = new PointF();
    public PointF delta = new PointF();
    public PointF focus;
    public PointF prevFocus;

    public MoveGestureDetector(Context context, TranslateGestureListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public final void update(MotionEvent event) {
        super.update(event);
        MotionEvent prevEvent = this.startEvent;
        this.focus = midpoint(event);
        this.prevFocus = midpoint(prevEvent);
        // When the pointer count differs between the baseline and the current event, the shared
        // all-zero EMPTY_DELTA is used, so the jump in the centroid adds nothing to
        // accumulatedDelta.
        this.delta = prevEvent.getPointerCount() != event.getPointerCount() ? EMPTY_DELTA : new PointF(this.focus.x - this.prevFocus.x, this.focus.y - this.prevFocus.y);
        // reset() leaves accumulatedDelta untouched, so it keeps summing across gestures.
        this.accumulatedDelta.x += this.delta.x;
        this.accumulatedDelta.y += this.delta.y;
    }

    public final void handleMove(MotionEvent event, int action) {
        j_2 trans = this.listener;
        switch (action) {
            case 1:
            case 3:
                trans.getClass();
                reset();
                return;
            case 2:
                update(event);
                if (this.prevPressure / this.startPressure > 0.67f) {
                    trans.g(this);
                    this.startEvent.recycle();
                    this.startEvent = MotionEvent.obtain(event);
                    return;
                }
                return;
            default:
                return;
        }
    }

    public final void handleStart(MotionEvent event, int action) {
        j_2 trans = this.listener;
        switch (action) {
            case 0:
                // reset() recycles the old copies before the new start event is stored, and
                // update() then reads that start event.
                reset();
                this.startEvent = MotionEvent.obtain(event);
                update(event);
                return;
            case 2:
                trans.getClass();
                this.inProgress = true;
                return;
            default:
                return;
        }
    }

    /**
     * Averages the positions of all pointers; for pointers at (0,0) and (100,50) it returns
     * (50,25).
     */
    public static PointF midpoint(MotionEvent event) {
        int pointerCount = event.getPointerCount();
        float x = 0.0f;
        float y = 0.0f;
        int i = 0;
        while (i < pointerCount) {
            x += event.getX(i);
            float y2 = y + event.getY(i);
            i++;
            y = y2;
        }
        return new PointF(x / ((float) pointerCount), y / ((float) pointerCount));
    }
}
