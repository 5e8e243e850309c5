/*
 * Renders a placement's text into a bitmap as wide as the view and draws that bitmap through the
 * base class matrix. layoutText sets the paint from the style, resolves the typeface through a
 * shared cache, lays the text out centered, reuses or replaces the bitmap and resets scale and
 * corners. It runs in the constructor, and since the bitmap changes nowhere else, it has to run
 * again after text or style changes.
 */
package app.render.items;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;

import app.ads2.AdBridge;

import java.util.Map;

import app.model.Placement;
import app.model.TextPlacement;

public final class TextItem extends RenderItem {
    public final TextPaint textPaint;
    public final AdBridge fontCache;
    public Bitmap textBitmap;

    public TextItem(TextPlacement item, int viewWidth, int viewHeight,
                    AdBridge fontCache) {
        super(item, viewWidth, viewHeight);
        this.fontCache = fontCache;
        this.textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);

        // No bitmap exists yet, so getCenter sees zero size here; keepCenter is false so that
        // center goes unused.
        layoutText(false);
    }
    @Override
    public void drawContent(Canvas canvas, Paint paint) {
        if (textBitmap != null) {
            canvas.drawBitmap(textBitmap, matrix, paint);
        }
    }

    @Override
    public void recycle() {
        if (textBitmap != null && !textBitmap.isRecycled()) {
            textBitmap.recycle();
        }
    }

    public void layoutText(boolean keepCenter) {
        // Taken before the bitmap changes, because getCenter depends on the current bitmap size;
        // keepCenter uses it to put the item back where it was.
        PointF center = getCenter();
        TextPlacement textItem = (TextPlacement) item;
        Bitmap buffer = textBitmap;
        int viewWidth = this.viewWidth;

        textPaint.setStyle(Paint.Style.FILL);
        // Size is a fraction of view width: 0.05 on a 1080-wide view gives 54 pixels.
        textPaint.setTextSize(textItem.style.size * this.viewWidth);
        textPaint.setColor(textItem.style.color);

        Typeface tf;
        String font = textItem.style.fontName;
        AdBridge cache = fontCache;
        // Typefaces are loaded from assets once and cached by font name
        if (TextUtils.isEmpty(font)) {
            tf = Typeface.DEFAULT;
        } else {
            // payload holds typefaces by font name and target maps the name to an asset file under
            // Font/, read through source as Resources.
            if (((Map) cache.payload).get(font) == null) {
                ((Map) cache.payload).put(font, Typeface.createFromAsset(((Resources) cache.source).getAssets(), "Font/" + (String) ((Map) cache.target).get(font)));
            }
            tf = (Typeface) ((Map) cache.payload).get(font);
        }
        textPaint.setTypeface(tf);

        // Wraps at the view width, centered, with spacing multiplier 1 and font padding included.
        StaticLayout layout = new StaticLayout(textItem.text, textPaint, viewWidth, Layout.Alignment.ALIGN_CENTER,
                1.0f, 1.0f, true);

        int textHeight = layout.getHeight();
        int width = this.viewWidth;
        // Height is at least 13% of the view: 100 pixels of text in a 1920-high view gives
        // max(0.13, 0.052) * 1920 = 249.6, truncated to 249.
        int height = (int) (this.viewHeight * Math.max(0.13f, textHeight * 1.0f / this.viewHeight));
        Bitmap bitmap = null;
        // A bitmap of the same size is reused but must be erased, or the old text would show
        // through.
        if (buffer != null && buffer.getWidth() == width && buffer.getHeight() == height) {
            bitmap = buffer;
            buffer.eraseColor(Color.TRANSPARENT);
        } else {
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(bitmap);
        canvas.save();

        if (textHeight < height) {
            // Centers the text vertically: (249 - 100) / 2 = 74 with integer division.
            canvas.translate(0, (height - textHeight) / 2);
        }
        layout.draw(canvas);
        canvas.restore();

        // The old bitmap is recycled only when a new one replaced it.
        if (textBitmap != null && textBitmap != bitmap && !textBitmap.isRecycled()) {
            textBitmap.recycle();
        }
        textBitmap = bitmap;

        float width1 = bitmap.getWidth();
        float height1 = bitmap.getHeight();

        // The bitmap width equals the view width, so this scale comes to 1.
        scale = viewWidth * 1.0f / width1;
        corners[0] = 0.0f;
        corners[1] = 0.0f;
        corners[2] = width1;
        corners[3] = 0.0f;
        corners[4] = width1;
        corners[5] = height1;
        corners[6] = 0.0f;
        corners[7] = height1;
        corners[8] = 0.0f;
        corners[8] = 0.0f;

        if (keepCenter) {
            drag(center);
        }
    }

    @Override
    public final int getWidth() {
        // Returns 0 until the first bitmap exists, as during the constructor's getCenter call.
        return textBitmap != null ? textBitmap.getWidth() : 0;
    }

    @Override
    public final int getHeight() {
        return textBitmap != null ? textBitmap.getHeight() : 0;
    }

    @Override
    public final Placement getItem() {
        return (TextPlacement) item;
    }

}
