/*
 * Draws a filled circle or rectangle inside the draw bounds, with the shape fixed at construction.
 */
package app.progress.drawable;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

public abstract class ProgressShapeDrawable extends ColoredDrawable {
    public final int shape;

    public ProgressShapeDrawable(int i) {
        super();
        this.shape = i;
    }

    // Shape 0 draws a circle, any other value a rectangle.
    @Override
    public final void drawShape(Canvas canvas, Paint paint) {
        switch (shape) {
            case 0:
                if (drawBounds != null) {
                    // The radius is half the shorter side, so the circle fits the bounds. For
                    // example, a 40x20 area gives radius 10 centred in it.
                    int radius = Math.min(drawBounds.width(), drawBounds.height()) / 2;
                    canvas.drawCircle(drawBounds.centerX(), drawBounds.centerY(), radius, paint);
                }
                break;
            default:
                // Nothing is drawn while drawBounds is unset.
                if (drawBounds != null) {
                    canvas.drawRect(drawBounds, paint);
                }
                break;
        }
    }
}
