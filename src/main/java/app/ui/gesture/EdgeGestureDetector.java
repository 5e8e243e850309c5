/*
 * Detects a two-pointer gesture and holds it back while any pointer lies within the scaled edge
 * slop of the display. handleStart() captures the start event when another pointer comes down, and
 * marks the gesture in progress once no pointer is on an edge. handleEnd() feeds later events
 * through update(), which stores the vector from pointer 0 to pointer 1 at the start (x, y) and
 * now (xNext, yNext). reset() clears the edge flag along with the base state.
 */
package app.ui.gesture;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import app.common.EventCallback;
import app.slideshow.gesture.RotateGestureListener;

public final class EdgeGestureDetector extends BaseGestureDetector {
    public final float edgeSlop;
    public final EventCallback listener;
    public boolean touchingEdge;

    public float x;
    public float xNext;
    public float y;
    public float yNext;

    public EdgeGestureDetector(Context context, RotateGestureListener listener) {
        super(context);
        this.edgeSlop = ViewConfiguration.get(context).getScaledEdgeSlop();
        this.listener = listener;
    }

    @Override
    public final void update(MotionEvent event) {
        super.update(event);
        // Both the start event and the current event must carry at least two pointers, because
        // index 1 is read from each.
        MotionEvent prevEvent = this.startEvent;
        float x0 = prevEvent.getX(0);
        float y0 = prevEvent.getY(0);
        this.x = prevEvent.getX(1) - x0;
        this.y = prevEvent.getY(1) - y0;
        x0 = event.getX(0);
        y0 = event.getY(0);
        this.xNext = event.getX(1) - x0;
        this.yNext = event.getY(1) - y0;
    }

    public final void handleStart(MotionEvent event, int action) {
        EventCallback rot = this.listener;
        switch (action) {
            case 2:
                // A gesture that began on an edge becomes active on the first move event where no
                // pointer is on an edge. A gesture that began off the edge was already marked
                // active and needs nothing here.
                if (this.touchingEdge) {
                    this.touchingEdge = isEdgeTouch(event);
                    if (!this.touchingEdge) {
                        rot.getClass();
                        this.inProgress = true;
                        return;
                    }
                    return;
                }
                return;
            case 5:
                // reset() recycles and nulls startEvent, so it has to run before the new copy is
                // stored; update() then reads that copy.
                reset();
                this.startEvent = MotionEvent.obtain(event);
                update(event);
                this.touchingEdge = isEdgeTouch(event);
                if (!this.touchingEdge) {
                    rot.getClass();
                    this.inProgress = true;
                    return;
                }
                return;
            default:
                return;
        }
    }

    public final void handleEnd(MotionEvent event, int action) {
        EventCallback rot = this.listener;
        switch (action) {
            case 2:
                update(event);
                // The current pressure is compared with the baseline. For example, 0.6 against 0.8
                // gives 0.75, which is above 0.67, so the listener is told and the current event
                // becomes the new baseline. Below the threshold the baseline stays put.
                if (this.prevPressure / this.startPressure > 0.67f) {
                    rot.loadAd(this);
                    this.startEvent.recycle();
                    this.startEvent = MotionEvent.obtain(event);
                    return;
                }
                return;
            case 3:
            case 6:
                // Both action codes end the gesture, but only action 6 folds the final event into
                // the vectors first.
                if (action == 6) {
                    update(event);
                }
                if (!this.touchingEdge) {
                    rot.getClass();
                }
                reset();
                return;
            default:
                return;
        }
    }

    @Override
    public final void reset() {
        super.reset();
        this.touchingEdge = false;
    }

    /** Whether the first or the second pointer lies within the edge slop of the screen. */
    public final boolean isEdgeTouch(MotionEvent event) {
        DisplayMetrics metrics = this.context.getResources().getDisplayMetrics();
        float right = metrics.widthPixels - this.edgeSlop;
        float bottom = metrics.heightPixels - this.edgeSlop;
        float edgeX = event.getRawX();
        float edgeY = event.getRawY();
        float offsetX = event.getRawX() - event.getX();
        // With a single pointer the second pointer's coordinates stay 0. Otherwise pointer 1 is
        // moved to screen coordinates by adding pointer 0's offset between its raw and view
        // positions.
        float edgeX2 = 1 < event.getPointerCount() ? event.getX(1) + offsetX : 0.0f;
        float offsetY = event.getRawY() - event.getY();
        float edgeY2 = 0.0f;
        if (1 < event.getPointerCount()) {
            edgeY2 = event.getY(1) + offsetY;
        }
        boolean firstOnEdge = (edgeX < this.edgeSlop) || (edgeY < this.edgeSlop) || (edgeX > right) || (edgeY > bottom);
        boolean secondOnEdge = (edgeX2 < this.edgeSlop) || (edgeY2 < this.edgeSlop) || (edgeX2 > right) || (edgeY2 > bottom);
        return firstOnEdge || secondOnEdge;
    }
}
