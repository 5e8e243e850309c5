package app.slider;

import android.content.Context;
import android.graphics.Color;

/** Sets the brightness (HSV value) of the picked colour, from black to the full colour. */
public final class LightnessSlider extends ColorSlider {
    public LightnessSlider(Context context) {
        super(context);
    }

    @Override
    public int colorAt(float v) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        hsv[2] = v;
        return Color.HSVToColor(hsv);
    }

    @Override
    public float valueOf(int color) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        return hsv[2];
    }

    @Override
    public void apply(float value) {
        if (picker != null) {
            picker.setLightness(value);
        }
    }
}
