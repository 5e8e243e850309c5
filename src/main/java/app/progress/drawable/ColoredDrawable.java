/*
 * Draws one shape in a single color whose alpha is combined with the drawable's own alpha;
 * subclasses supply only drawShape.
 */
package app.progress.drawable;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;

public abstract class ColoredDrawable extends AudioTranscodeConfig {
    public final Paint paint;
    public int baseColor;
    public int color;
    public ColoredDrawable() {
        // The color is set before the Paint exists. -1 is opaque white (0xFFFFFFFF), which becomes
        // the default base color.
        this.setColor(-1);
        this.paint = new Paint();
        this.paint.setAntiAlias(true);
        this.paint.setColor(this.color);
    }
    @Override
    public final void drawWithPaint(Canvas canvas) {
        // The computed color is reapplied on every draw, so changes made through setColor or
        // setAlpha take effect at the next draw.
        this.paint.setColor(color);
        this.drawShape(canvas, this.paint);
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
        this.paint.setColorFilter(colorFilter);
    }

    // Keeps the RGB part and scales the color's alpha by the drawable's alpha.
    @Override
    public final void setColor(int n) {
        this.baseColor = n;
        int n2 = n >>> 24;
        int n3 = this.alpha;
        // Adding alpha>>7 maps 255 to 256, so full alpha leaves the color's alpha unchanged. For
        // example, 255*(128+1)>>8 = 128.
        n2 *= n3 + (n3 >> 7);
        n2 = n << 8 >>> 8 | (n2 >> 8 << 24);
        this.color = n2;
    }

    @Override
    public final void setAlpha(int n) {
        this.alpha = n;
        int n2 = this.baseColor << 8 >>> 8;
        int n3 = this.baseColor;
        int n4 = n3 >>> 24;
        // Recomputes the effective alpha from the stored base color in the same way as setColor,
        // so the base color is never lost to earlier scaling.
        n4 = (n4 *= n += (n >> 7)) >> 8 << 24;
        this.color = n2 | n4;
    }

    @Override
    public final int getColor() {
        return this.baseColor;
    }

    public abstract void drawShape(Canvas canvas, Paint paint);
}
