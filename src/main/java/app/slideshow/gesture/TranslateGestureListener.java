/*
 * Handles a move gesture by shifting the selected item in MotionView by the detector's pixel
 * delta, converted to fractions of the view's width and height. Each axis is tested separately:
 * the item moves along x or y only when its shifted centre would stay between 0 and the view's
 * size on that axis. The view is redrawn when at least one axis moved. With no item selected,
 * nothing changes.
 */
package app.slideshow.gesture;

import android.graphics.PointF;

import com.facebook.internal.j_2;

import java.util.ArrayList;

import app.ui.gesture.MoveGestureDetector;
import ph.talrolor.photoslideshowwithmusic.imageedit.stickerview.widget.MotionView;
import app.render.items.RenderItem;
import app.model.Placement;

public final class TranslateGestureListener extends j_2 {
    public final MotionView motionView;

    public TranslateGestureListener(MotionView motionView) {
        this.motionView = motionView;
    }

    @Override
    public final void g(MoveGestureDetector detector) {
        // Pixel offset reported by the detector for this event.
        PointF delta = detector.delta;
        ArrayList arrayList = MotionView.entities;
        MotionView motionView = this.motionView;
        motionView.getClass();
        RenderItem currentItemvision=MotionView.selectedItem;
        if (currentItemvision!=null) {
            // Move only along an axis where the item's centre stays inside the view
            float pos_x = MotionView.selectedItem.item.x * MotionView.selectedItem.viewWidth;
            float wid_x=pos_x + (MotionView.selectedItem.getWidth() * MotionView.selectedItem.scale) * 0.5f;
            float q= delta.x + wid_x;
            float pos_y = MotionView.selectedItem.item.y * MotionView.selectedItem.viewHeight;
            float heig=pos_y + (MotionView.selectedItem.getHeight() * MotionView.selectedItem.scale) * 0.5f;
            float y = delta.y + heig;

            int refreshX =0, refreshY =0;

            if (q >= 0.0f && q <= motionView.getWidth()) {

                Placement placement = MotionView.selectedItem.getItem();
                // The pixel delta becomes a fraction: 50 / 800 = 0.0625 is added to x.
                float str = (delta.x / (float) motionView.getWidth()) + placement.x;
                placement.x = str;
                refreshX = 1;
            }

            if (y >= 0.0f && y <= motionView.getHeight()) {

                Placement placement = MotionView.selectedItem.getItem();

                // Same conversion for the vertical axis, using the view's height.
                placement.y = placement.y + (delta.y / (float) motionView.getHeight());

                refreshY = 1;
            }

            // Redraws only when at least one axis changed.
            if (refreshX!=0|| refreshY !=0) {
                motionView.invalidate();
            }
        }
    }
}
