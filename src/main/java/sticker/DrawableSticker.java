/*
 * A sticker whose content is one whole Drawable, sized by the drawable's intrinsic width and
 * height and placed on the view by the inherited matrix.
 */
package sticker;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

/** A picture sticker, at the drawable's own size. */
public class DrawableSticker extends Sticker {
    public Drawable drawable;

    public DrawableSticker(Drawable drawable) {
        this.drawable = drawable;
    }

    @Override
    public int getWidth() {
        return drawable.getIntrinsicWidth();
    }

    @Override
    public int getHeight() {
        return drawable.getIntrinsicHeight();
    }

    @Override
    public Sticker copy() {
        // The copy shares the same Drawable object, and only the matrix values are copied into its
        // own matrix.
        DrawableSticker copy = new DrawableSticker(drawable);
        copy.matrix.set(matrix);
        return copy;
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.save();
        canvas.concat(matrix);
        // Bounds are set in sticker space on every draw, and the matrix concatenated above then
        // maps them onto the view.
        drawable.setBounds(0, 0, getWidth(), getHeight());
        drawable.draw(canvas);
        canvas.restore();
    }
}
