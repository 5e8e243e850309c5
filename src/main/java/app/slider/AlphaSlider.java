/*
 * A slider whose value is the picked colour's alpha, from 0 to 1.
 */
package app.slider;

import android.content.Context;
import android.graphics.Color;

/** Sets the opacity of the picked colour, from transparent to opaque. */
public final class AlphaSlider extends ColorSlider {
    public AlphaSlider(Context context) {
        super(context);
    }

    @Override
    public int colorAt(float v) {
        // Example: v 0.5 rounds to 128, so white becomes 0x80FFFFFF; the RGB bits come from color.
        return (Math.round(v * 255) << 24) | (color & 0xFFFFFF);
    }

    @Override
    public float valueOf(int color) {
        return Color.alpha(color) / 255f;
    }

    @Override
    public void apply(float value) {
        if (picker != null) {
            picker.setAlphaValue(value);
        }
    }
}
