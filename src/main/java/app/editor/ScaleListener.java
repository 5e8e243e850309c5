/*
 * Handles pinch gestures for one of two views chosen by mode. Mode 0 resizes a CropOverlayView's
 * crop rectangle to the span around the gesture focus; any other mode changes the scale of
 * MotionView's selected item. onScale always returns true, so the detector reports each event's
 * scale factor relative to the previous event.
 */
package app.editor;

import android.graphics.RectF;
import android.view.ScaleGestureDetector;
import android.view.View;

import app.model.Placement;
import ph.talrolor.photoslideshowwithmusic.imageedit.cropview.CropOverlayView;
import ph.talrolor.photoslideshowwithmusic.imageedit.stickerview.widget.MotionView;

public final class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener
{
  public int mode;
  public final View target;

  /**
   * 更新缩放手势状态（Responds to android.view.ScaleGestureDetector.onScale）.
   */
  @Override
  public final boolean onScale(ScaleGestureDetector details) {
    View obj = target;
    switch (mode) {
      case 0: {
        CropOverlayView overlayView = (CropOverlayView) obj;
        // 以中心点缩放
        RectF erased = overlayView.cropState.getRect();

        float cx = details.getFocusX();
        float cy = details.getFocusY();
        float sy = details.getCurrentSpanY() / 2f;
        float sx = details.getCurrentSpanX() / 2f;

        // The new rect is centred on the focus and sized by the current spans. For example, focus
        // (300, 400) with spans 200×100 gives left 200, right 400, top 350 and bottom 450.
        float top = cy - sy;
        float bottom = cy + sy;
        float left = cx - sx;
        float right = cx + sx;

        // 这里是个不等式
        if (left < right && top <= bottom && left >= 0f) {
          CropState state = overlayView.cropState;
          // The rect is applied only when right and bottom stay within the limits CropHandle
          // computes for maxWidth and maxHeight; otherwise the gesture is consumed without any
          // change.
          if (right <= Math.min(state.absMaxWidth, state.maxHeight / state.aspectX) && top >= 0f
              && bottom <= Math.min(state.absMaxHeight, state.maxWidth / state.aspectY)) {
            erased.set(left, top, right, bottom);
            state.rect.set(erased);
            overlayView.invalidate();
          }
        }
        return true;
      }
      default: {
        if (MotionView.selectedItem != null) {
          float ratio = details.getScaleFactor();
          Placement p = MotionView.selectedItem.getItem();

          float oldScale = p.scale;
          // Scale changes additively, so 1.2 with factor 1.05 becomes 1.25; results outside
          // minScale..maxScale are dropped, not clamped.
          float newScale = oldScale + (ratio - 1f);

          if (newScale >= p.minScale() && newScale <= p.maxScale()) {
            p.scale = newScale;
          }
          MotionView mView = (MotionView) obj;
          mView.invalidate();
        }
        return true;
      }
    }
  }

  public ScaleListener(CropOverlayView v) {
    this(v,0);
  }

  public ScaleListener(MotionView v) {
    this(v, 1);
  }

  public ScaleListener(View v, int type) {
    super();
    this.mode = type;
    this.target = v;
  }


}
