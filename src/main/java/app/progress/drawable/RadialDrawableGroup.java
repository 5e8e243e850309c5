/*
 * Arranges equal child shapes in a ring: each child is placed at the top of a square area and then
 * turned about the centre.
 */
package app.progress.drawable;

import android.graphics.Canvas;
import android.graphics.Rect;

public abstract class RadialDrawableGroup extends DrawableGroup {
    // Draws each child rotated by an equal share of a full circle.
    @Override
    public final void drawChildren(Canvas canvas) {
        for (int i = 0; i < getChildCount(); i++) {
            AudioTranscodeConfig child = getChild(i);
            int save = canvas.save();
            // Integer arithmetic sets the step. With 12 children each turns 30 degrees more, and
            // with 7 the angles round down, for example 360/7 gives 51.
            canvas.rotate(i * 360 / getChildCount(), getBounds().centerX(), getBounds().centerY());
            child.draw(canvas);
            canvas.restoreToCount(save);
        }
    }

    @Override
    public final void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        Rect b = AudioTranscodeConfig.clipSquare(bounds);

        // The child half-size shrinks as more children are added. For example, a width of 120 with
        // 12 children gives 120*π/3.6/12 ≈ 8.7, truncated to 8, so each child is 16 pixels square.
        int childSize = (int) (b.width() * Math.PI / 3.6f / getChildCount());
        int cX = b.centerX();
        int l = cX - childSize;
        int r = cX + childSize;

        for (int i = 0; i < getChildCount(); i++) {
            AudioTranscodeConfig child = getChild(i);
            // The children's draw bounds are narrowed to a small square at the top centre,
            // replacing the full bounds that super gave them.
            child.setDrawBounds(l , b.top, r, b.top + (childSize * 2));
        }
    }
}
