/*
 * Draws a text sticker in its own coordinates: the background drawable fills realBounds and its
 * intrinsic size is the sticker's size, then the text is wrapped to textRect's width and centred
 * vertically in it. The constructor starts the paint at the 32sp maximum, and the 6sp minimum is
 * only stored here. staticLayout is built on the first draw and reused afterwards, so changes to
 * text, paint or textRect show only once the caller replaces or clears it.
 */
package sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.TypedValue;

/**
 * A text sticker: drawable is its background and gives its size (realBounds), the text is laid out
 * in textRect, centred vertically. The caller fits the text size between minTextSize and
 * maxTextSize and builds staticLayout.
 */
public class TextSticker extends Sticker {
    public Drawable drawable;
    public final Rect realBounds = new Rect();
    public final Rect textRect = new Rect();
    public final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    public String text;
    public Layout.Alignment alignment = Layout.Alignment.ALIGN_CENTER;
    public float maxTextSize;
    public float minTextSize;
    public float lineSpacingMultiplier = 1.0f;
    public StaticLayout staticLayout;

    public TextSticker(Context context) {
        maxTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 32, context.getResources().getDisplayMetrics());
        minTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 6, context.getResources().getDisplayMetrics());
        textPaint.setTextSize(maxTextSize);
    }

    /**
     * Used by copy(). staticLayout is not carried over, so the copy lays out its text again on its
     * first draw, while the background drawable is shared.
     */
    private TextSticker(TextSticker source) {
        drawable = source.drawable;
        realBounds.set(source.realBounds);
        textRect.set(source.textRect);
        textPaint.set(source.textPaint);
        text = source.text;
        alignment = source.alignment;
        maxTextSize = source.maxTextSize;
        minTextSize = source.minTextSize;
        lineSpacingMultiplier = source.lineSpacingMultiplier;
        matrix.set(source.matrix);
    }

    @Override
    public Sticker copy() {
        return new TextSticker(this);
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
    public void draw(Canvas canvas) {
        canvas.save();
        canvas.concat(matrix);
        drawable.setBounds(realBounds);
        drawable.draw(canvas);
        if (staticLayout == null && text != null) {
            // The width is clamped to at least 1, so an empty or inverted textRect still gives a
            // positive layout width.
            staticLayout = new StaticLayout(text, textPaint, Math.max(1, textRect.width()), alignment, lineSpacingMultiplier, 0f, true);
        }
        if (staticLayout != null) {
            // Vertical centring, for example: textRect top 20 and height 100 with a layout height
            // of 40 gives a text top of 20 + (100 - 40) / 2 = 50.
            canvas.translate(textRect.left, textRect.top + (textRect.height() - staticLayout.getHeight()) / 2f);
            staticLayout.draw(canvas);
        }
        canvas.restore();
    }
}
