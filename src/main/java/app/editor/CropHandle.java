/*
 * Computes and enforces crop-rectangle edge positions while the user drags a handle. The
 * constructor records which handle is grabbed, derives min/max width and height from a CropState,
 * and stores in offset the gap between the grabbed edge or corner and the touch point. Each adjust
 * method takes a new touch coordinate for one edge, applies rubber-band damping to offset when the
 * finger passes the screen or bound, clamps the edge by margin, size and aspect-ratio limits, and
 * writes it into the passed rect. The two static helpers reshape a rect to a ratio and push it
 * back inside a bound.
 */
package app.editor;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;

/**
 * Represents a draggable handle for cropping (represented as a Point).
 */
public final class CropHandle
{
  /**
   * Gap from the touch point to the grabbed edge or corner, set in the constructor and changed by
   * the adjust methods while the touch overshoots; an axis the handle doesn't move stays 0.
   */
  public final PointF offset;

  /**
   * Size limits fixed at construction; the adjust methods clamp the dragged edge so the rect's
   * extent from the opposite edge stays within them.
   */
  public final float minHeight;
  public final float minWidth;
  public final float maxHeight;
  public final float maxWidth;
  public final int handle;

  static {
    new Matrix();
  }

  public CropHandle(int id, CropState settings, float sX, float sY)
  {
      super();
      this.offset = new PointF();
      this.handle = id;
      // Each limit combines an absolute bound with the other axis's limit divided by an aspect
      // component. For example, absMinWidth 50, minHeight 120 and aspectX 2 give max(50, 60) = 60.
      // Minimums take the larger value and maximums the smaller, so both constraints hold.
      this.minWidth = Math.max(settings.absMinWidth, settings.minHeight / settings.aspectX);
      this.minHeight = Math.max(settings.absMinHeight, settings.minWidth / settings.aspectY);
      this.maxWidth = Math.min(settings.absMaxWidth, settings.maxHeight / settings.aspectX);
      this.maxHeight = Math.min(settings.absMaxHeight, settings.maxWidth / settings.aspectY);

      RectF rf = settings.getRect();
      float oX, oY;
      // Ids 1 to 4 are corners (left/right by top/bottom), 5 to 8 single edges (left, top, right,
      // bottom) with the other axis left at 0, and 9 is the centre. For example, rect.left 100 and
      // touch sX 110 give oX -10. Id 0 throws a NullPointerException through throw null, and any
      // other id gets a zero offset.
      switch(this.handle) {
        case 0: throw null;
        case 1: {
          oX = rf.left - sX;
          oY = rf.top - sY;
          break;
        }
        case 2: {
          oX = rf.right - sX;
          oY = rf.top - sY;
          break;
        }
        case 3: {
            oX = rf.left - sX;
            oY = rf.bottom - sY;
            break;
        }
        case 4: {
          oX = rf.right - sX;
          oY = rf.bottom - sY;
          break;
        }
        case 5: {
          oX = rf.left - sX;
          oY = 0f;
          break;
        }
        case 6: {
          oX = 0f;
          oY = rf.top - sY;
          break;
        }
        case 7: {
          oX = rf.right - sX;
          oY = 0f;
          break;
        }
        case 8: {
          oX = 0f;
          oY = rf.bottom - sY;
          break;
        }
        case 9: {
          oX = rf.centerX() - sX;
          oY = rf.centerY() - sY;
          break;
        }
        default: {
          oX = 0f;
          oY = 0f;
          break;
        }
      }
      PointF offset = this.offset;
      offset.x = oX;
      offset.y = oY;
  }

  // shrinks the width around the center to match the ratio, then shifts it back inside the bound horizontally
  public static void fitWidthToAspectRatio(RectF rect, RectF bound, float aspectRatio) {
    // A 400×200 rect at ratio 1.5 should be 300 wide, so it is inset by 50 on each side; a rect
    // narrower than the target gets a negative inset and widens instead.
    rect.inset((rect.width() - rect.height() * aspectRatio) / 2f, 0f);
    if (rect.left < bound.left) {
      rect.offset(bound.left - rect.left, 0f);
    }
    if (rect.right > bound.right) {
      rect.offset(bound.right - rect.right, 0f);
    }
  }

  // shrinks the height around the center to match the ratio, then shifts it back inside the bound vertically
  public static void fitHeightToAspectRatio(RectF rect, RectF bound, float aspectRatio) {
    // Same scheme vertically: a 300×300 rect at ratio 1.5 should be 200 high, so 50 is taken off
    // the top and off the bottom.
    rect.inset(0f, (rect.height() - rect.width() / aspectRatio) / 2f);
    if (rect.top < bound.top) {
      rect.offset(0f, bound.top - rect.top);
    }
    if (rect.bottom > bound.bottom) {
      rect.offset(0f, bound.bottom - rect.bottom);
    }
  }

  /**
   * Moves the bottom edge to touch y sY and stores the clamped result in rect.bottom, leaving the
   * other edges unchanged. With aspectRatio > 0 the height implies a width: fitConstraintL
   * measures it leftward from rect.right, fitConstraintR rightward from rect.left, and when both
   * are set only the total bound width is checked.
   */
  public final void adjustBottom(RectF rect, float sY, RectF bound, int screenHeight, float minMargin, float aspectRatio, boolean fitConstraintL, boolean fitConstraintR) {
    PointF offset = this.offset;
    float sY2 = sY;
    float screen_height = screenHeight;

    // 下划过量，但有阻尼
    if (sY2 > screen_height) {
      // Overshoot past the screen is compressed by 1.05 and offset.y is reduced by the compressed
      // overshoot / 1.1. For example, screenHeight 1000 and sY 1105 give sY2 1100 and an offset.y
      // reduction of about 90.9.
      sY2 = (sY2 - screen_height)/1.05F + screen_height; // 设置阻尼
      offset.y -= (sY2 - screen_height)/1.1F;
    }
    float screenHeightNS = bound.bottom;
    // Half of any overshoot past bound.bottom is also taken off offset.y; only offset changes
    // here, and sY2 is clamped below.
    if (sY2 > screenHeightNS) {
      offset.y -= (sY2 - screenHeightNS)/2F; // 设置阻尼
    }

    // bottom bounding
    if (bound.bottom - sY2 < minMargin) {
      // Within minMargin of bound.bottom, or past it (a negative gap), the edge snaps to
      // bound.bottom.
      sY2 = bound.bottom;
    }

    // min height control
    if (sY2 - rect.top < this.minHeight) {
      sY2 = rect.top + this.minHeight;
    }

    // max height control
    if (sY2 - rect.top > this.maxHeight) {
      // The max clamp runs after the min clamp, so when minHeight exceeds maxHeight the max wins.
      sY2 = rect.top + this.maxHeight;
    }

    // Checked again because the size clamps may have moved the edge back into the margin.
    if (bound.bottom - sY2 < minMargin) {
      sY2 = bound.bottom;
    }

    // The height is converted to a width (height × ratio) and kept within minWidth/maxWidth, but
    // each re-derived edge is capped at bound.bottom, so the bound takes priority over minWidth.
    if (aspectRatio > 0f) {

      float rect_width = (sY2 - rect.top) * aspectRatio;
      if (rect_width < this.minWidth) {
        float min_height = this.minWidth/aspectRatio;
        sY2 = Math.min(bound.bottom, rect.top + min_height);
        rect_width = (sY2 - rect.top) * aspectRatio;
      }

      if (rect_width > this.maxWidth) {
        float max_height = this.maxWidth/aspectRatio;
        sY2 = Math.min(bound.bottom, rect.top + max_height);
        rect_width = (sY2 - rect.top) * aspectRatio;
      }

      // aspectRatio ratio handling for bottom-drag
      if (fitConstraintL && fitConstraintR) {
        // With both sides constrained, the height is capped so that height × ratio fits
        // bound.width(); Math.min can only shorten the rect.
        float expected_height = bound.width()/aspectRatio;
        float bottom = rect.top + expected_height;
        sY2 = Math.min(sY2, Math.min(bound.bottom,bottom));
      }
      else {

        // The width grows leftward from rect.right; if it would cross bound.left, the height is
        // recomputed from the width that is available.
        if (fitConstraintL) {
          float left = rect.right - rect_width;
          if (left < bound.left) {
            float new_height = (rect.right - bound.left)/aspectRatio;
            sY2 = Math.min(bound.bottom, rect.top + new_height);
            rect_width = (sY2 - rect.top) * aspectRatio;
          }

        }

        if (fitConstraintR) {
          float right = rect.left + rect_width;
          if (right > bound.right) {

            float new_height = (bound.right - rect.left)/aspectRatio;
            sY2 = Math.min(sY2, Math.min(bound.bottom, rect.top + new_height));
          }
        }
      }
    }
    rect.bottom = sY2;
  }

  /**
   * Horizontal mirror of adjustBottom for rect.left: it clamps against rect.right, derives the
   * height as width / aspectRatio, and fitConstraintT/B measure that height upward from
   * rect.bottom or downward from rect.top. Damping starts at x 0 and at bound.left.
   */
  public final void adjustLeft(RectF rect, float sX, RectF bound, float minMargin, float aspectRatio, boolean fitConstraintT, boolean fitConstraintB) {

    PointF offset = this.offset;
    float screen_width = bound.left;
    float sX2 = sX;
    if (sX2 < 0f) {
      // For a negative x, the value is divided by 1.05 and offset.x grows by |sX2| / 1.1. For
      // example, sX -21 gives sX2 -20 and raises offset.x by about 18.2.
      sX2 = sX2/ 1.05F;
      offset.x -= sX2/ 1.1F;
    }

    if (sX2 < screen_width) {
      // Because the difference is negative, half of the distance past bound.left is added to
      // offset.x.
      offset.x -= ((sX2 - screen_width)/0x02);
    }

    // handle the screen bounding
    if (sX2 - screen_width < minMargin) {
      sX2 = bound.left;
    }

    // horizontal control
    if (rect.right - sX2 < this.minWidth) {
      sX2 = rect.right - this.minWidth;
    }

    // max horizontal control
    if (rect.right - sX2 > this.maxWidth) {
      sX2 = rect.right - this.maxWidth;
    }

    // bounding
    if (sX2 - bound.left < minMargin)  {
      sX2 = bound.left;
    }


    // aspect ratio
    if (aspectRatio > 0f) {
      float rect_height = (rect.right - sX2)/aspectRatio;

      if (rect_height < this.minHeight) {
        float new_width = this.minHeight * aspectRatio;
        sX2 = Math.max(bound.left, rect.right - new_width);
        rect_height = (rect.right - sX2)/aspectRatio;
      }

      if (rect_height > this.maxHeight) {
        float new_width = this.maxHeight * aspectRatio;
        sX2 = Math.max(bound.left, rect.right - new_width);
        rect_height = (rect.right - sX2)/aspectRatio;
      }

      if (fitConstraintT && fitConstraintB) {
        float expected_width = bound.height() * aspectRatio;
        // Math.max keeps the left edge no further left than rect.right − bound.height() × ratio,
        // so the derived height fits the bound.
        sX2 = Math.max(sX2, Math.max(bound.left, rect.right - expected_width));
      }
      else {
        // top constraint handling
        if (fitConstraintT) {
          float top = rect.bottom - rect_height;
          if (top < bound.top) {
            float new_width = (rect.bottom - bound.top) * aspectRatio;
            sX2 = Math.max(bound.left, (rect.right - new_width));
            rect_height = (rect.right - sX2)/aspectRatio;
          }
        }

        // bottom
        if (fitConstraintB) {
          float bottom = rect.top + rect_height;
          if (bottom > bound.bottom) {
            float rect_fill = (bound.bottom - rect.top) * aspectRatio;
            sX2 = Math.max(sX2, Math.max(bound.left, rect.right - rect_fill));
          }
        }
      }
    }

    rect.left = sX2;
  }

  /**
   * Vertical counterpart of adjustLeft for rect.top, with the same damping below y 0. It clamps
   * against rect.bottom and derives the width as height × ratio, using fitConstraintL/R as
   * adjustBottom does.
   */
  public final void adjustTop(RectF rect, float sY, RectF bound, float minMargin, float aspectRatio, boolean fitConstraintL, boolean fitConstraintR) {
    PointF offset = this.offset;
    float screen_height = bound.top;
    float sY2 = sY;
    if (sY2 < 0f) {
      sY2 = sY2/ 1.05F;
      offset.y -= sY2/ 1.1F;
    }

    if (sY2 < screen_height) {
      offset.y -= ((sY2 - screen_height)/0x02);
    }

    // screen bounding
    if (sY2 - screen_height < minMargin) {
      sY2 = bound.top;
    }

    // min height
    if (rect.bottom - sY2 < this.minHeight)
      sY2 = rect.bottom - this.minHeight;

    // max height
    if (rect.bottom - sY2 > this.maxHeight)
      sY2 = rect.bottom - this.maxHeight;

    // top bounding
    if (sY2 - bound.top < minMargin)
      sY2 = bound.top;

    // ratio for top
    if (aspectRatio > 0f) {

      float rect_width = (rect.bottom - sY2) * aspectRatio;
      if (rect_width < this.minWidth) {
        float new_height = this.minWidth / aspectRatio;
        sY2 = Math.max(bound.top, (rect.bottom - new_height));
        rect_width = (rect.bottom - sY2) * aspectRatio;
      }

      if (rect_width > this.maxWidth) {
        float new_height = this.maxWidth / aspectRatio;
        sY2 = Math.max(bound.top, rect.bottom - new_height);
        rect_width = (rect.bottom - sY2) * aspectRatio;
      }

      if (fitConstraintL && fitConstraintR) {
        float expected_height = bound.width() / aspectRatio;
        sY2 = Math.max(sY2, Math.max(bound.top, rect.bottom - expected_height));
      }
      else {
        // left constraint handler
        if (fitConstraintL) {
          float left = rect.right - rect_width;
          if (left < bound.left) {
            float new_height = (rect.right - bound.left) / aspectRatio;
            sY2 = Math.max(bound.top, rect.bottom - new_height);
            rect_width = (rect.bottom - sY2) * aspectRatio;
          }
        }

        // right constraint handler
        if (fitConstraintR) {
          float right = rect.left + rect_width;
          if (right > bound.right) {
            float new_height = (bound.right - rect.left) / aspectRatio;
            sY2 = Math.max(sY2, Math.max(bound.top, rect.bottom - new_height));
          }
        }
      }
    }
    rect.top = sY2;
  }

  /**
   * Horizontal counterpart of adjustBottom for rect.right, with damping past screenWidth and
   * bound.right. It clamps against rect.left and derives the height as width / ratio.
   */
  public final void adjustRight(RectF rect, float sX, RectF bound, int screenWidth, float minMargin, float aspectRatio, boolean fitConstraintT, boolean fitConstraintB) {
    final PointF offset = this.offset;
    float sX2 = sX;
    float screen_width = screenWidth;

    // 右划过量，使用阻尼
    if (sX2 > screen_width) {
      sX2 = (sX2 - screen_width) / 1.05F + screen_width;
      offset.x -= (sX2 - screen_width) / 1.1F;
    }
    float screenW = bound.right;
    if (sX2 > screenW) {
      offset.x -= (sX2 - screenW) / 2.0F;
    }

    // setup screen bounding
    if (screenW - sX2 < minMargin) {
      sX2 = screenW;
    }

    if (sX2 - rect.left < this.minWidth)
      sX2 = rect.left + this.minWidth;

    if (sX2 - rect.left > this.maxWidth)
      sX2 = rect.left + this.maxWidth;

    if (screenW - sX2 < minMargin)
      sX2 = screenW;

    // handle the ratio exceeding
    if (aspectRatio > 0f) {
      float rect_height = (sX2 - rect.left) / aspectRatio;
      if (rect_height < this.minHeight) {
        float new_width = this.minHeight * aspectRatio;
        sX2 = Math.min(bound.right, rect.left + new_width);
        rect_height = (sX2 - rect.left) / aspectRatio;
      }

      if (rect_height > this.maxHeight) {
        float new_width = this.maxHeight * aspectRatio;
        sX2 = Math.min(bound.right, rect.left + new_width);
        rect_height = (sX2 - rect.left) / aspectRatio;
      }

      if (fitConstraintT && fitConstraintB) {
        float new_width = bound.height() * aspectRatio;
        // Math.min means this step can only pull the right edge in.
        sX2 = Math.min(sX2, (Math.min(bound.right, rect.left + new_width)));
      }
      else {
        if (fitConstraintT) {
          float top = rect.bottom - rect_height;
          if (top < bound.top) {
            float new_width = (rect.bottom - bound.top) * aspectRatio;
            sX2 = Math.min(bound.right, new_width + rect.left);
            rect_height = (sX2 - rect.left) / aspectRatio;
          }
        }
        if (fitConstraintB) {
          float bottom = rect.top + rect_height;
          if (bottom > bound.bottom) {
            float new_width = (bound.bottom - rect.top) * aspectRatio;
            sX2 = Math.min(sX2, Math.min(bound.right, new_width + rect.left));
          }
        }
      }
    }
    rect.right = sX2;
  }
}
