package sticker;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

/**
 * A handle drawn at one corner of the selected sticker (position 0 top-left, 1 top-right,
 * 2 bottom-left, 3 bottom-right); touching it runs iconEvent.
 */
public class StickerIcon extends DrawableSticker {
    public final int position;
    public IconEvent iconEvent;
    public float radius = 30f;
    public float x;
    public float y;

    public StickerIcon(Drawable drawable, int position) {
        super(drawable);
        this.position = position;
    }

    /** Draws the icon centred on (x, y), radius pixels from centre to edge. */
    public void drawAt(Canvas canvas, float x, float y) {
        this.x = x;
        this.y = y;
        drawable.setBounds(Math.round(x - radius), Math.round(y - radius), Math.round(x + radius), Math.round(y + radius));
        drawable.draw(canvas);
    }

    public boolean hit(float touchX, float touchY) {
        float dx = touchX - x, dy = touchY - y;
        return dx * dx + dy * dy <= radius * radius;
    }
}
