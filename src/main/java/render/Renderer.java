package render;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.ArrayList;

import app.ui.HsvColor;

/**
 * Draws the colour wheel of the picker as rings of colour dots: hue goes round the wheel,
 * saturation grows from the centre (0) to the rim (1), every dot at the picker's lightness and
 * alpha. The dots of the last draw stay in circles for hit testing. In the flower style the dots
 * grow towards the rim and overlap.
 */
public final class Renderer {
    public final boolean flower;
    public final ArrayList<HsvColor> circles = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Renderer(boolean flower) {
        this.flower = flower;
    }

    /** Size of the gap between rings for a wheel of this radius and number of rings. */
    public static float ringStep(float radius, int density) {
        return radius / Math.max(1, density - 1);
    }

    public void draw(Canvas canvas, float cx, float cy, float radius, int density, float lightness, float alpha) {
        circles.clear();
        float step = ringStep(radius, density);
        for (int ring = 0; ring < density; ring++) {
            float ringRadius = ring * step;
            float saturation = radius == 0 ? 0 : ringRadius / radius;
            int count = ring == 0 ? 1 : Math.max(1, Math.round((float) (2 * Math.PI * ringRadius / step)));
            // Alternate rings start half a dot round, so the dots interlock.
            float offset = (ring % 2) * 180f / count;
            float dotRadius = step / 2f * (flower ? 0.6f + 0.8f * saturation : 0.9f);
            for (int i = 0; i < count; i++) {
                float hue = (offset + 360f * i / count) % 360f;
                HsvColor circle = new HsvColor(hue, saturation, new float[]{hue, saturation, lightness});
                circles.add(circle);
                paint.setColor(Color.HSVToColor(Math.round(alpha * 255), circle.hsvBuffer));
                canvas.drawCircle(x(circle, cx, radius), y(circle, cy, radius), dotRadius, paint);
            }
        }
    }

    public static float x(HsvColor circle, float cx, float radius) {
        return cx + (float) (circle.saturation * radius * Math.cos(Math.toRadians(circle.hue)));
    }

    public static float y(HsvColor circle, float cy, float radius) {
        return cy - (float) (circle.saturation * radius * Math.sin(Math.toRadians(circle.hue)));
    }
}
