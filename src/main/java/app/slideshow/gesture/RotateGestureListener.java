/*
 * Handles a rotation gesture by turning the MotionView's currently selected item by the change in
 * angle between the detector's two vectors, then redraws the view. When no item is selected,
 * nothing happens.
 */
package app.slideshow.gesture;

import app.ui.gesture.EdgeGestureDetector;
import ph.talrolor.photoslideshowwithmusic.imageedit.stickerview.widget.MotionView;
import app.render.items.RenderItem;
import app.model.Placement;
import app.imageutil.ImageUtils;
import app.common.EventCallback;

public final class RotateGestureListener extends ImageUtils implements EventCallback {
    public final MotionView motionView;

    public RotateGestureListener(MotionView motionView) {
        super(7);
        this.motionView = motionView;
    }

    @Override
    public final void loadAd(EdgeGestureDetector detector) {
        MotionView motionView1=motionView;
        RenderItem currentItemvision=MotionView.selectedItem;
        if (currentItemvision!=null) {
            // Example: x = 1, y = 0 and xNext = 0, yNext = 1 give -(0 - π/2) × 180/π = +90
            // degrees. Java's % keeps the sign, so the rotation stays between -360 and 360.
            Placement placement = MotionView.selectedItem.getItem();
            // Rotate by the change of angle between the two spans, in degrees
            placement.rotation = (placement.rotation + (-(float) ((Math.atan2((double) detector.y, (double) detector.x) - Math.atan2((double) detector.yNext, (double) detector.xNext)) * 180.0 / Math.PI))) % 360.0f;
            motionView1.invalidate();
        }
    }
}
