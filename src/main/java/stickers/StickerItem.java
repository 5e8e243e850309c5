/*
 * Builds each preset's colour filter by composing ColorMatrix steps on the inherited matrix, where
 * each postConcat applies after the steps before it. Preset 10 also sets a tint colour, and 11
 * sets a tint blended by SCREEN. Preset 0 and any unknown number leave the inherited matrix and
 * blend settings as they are.
 */
package stickers;

import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.PorterDuff;

import render.ImageItem;

/**
 * One of the editor's 13 preset filters (0 to 12): 0 original, 1 mono, 2 sepia, 3 vivid, 4 warm,
 * 5 cool, 6 faded, 7 bright, 8 dramatic, 9 negative, 10 vintage, 11 rose, 12 night.
 */
public final class StickerItem extends ImageItem {
    public final int preset;

    public StickerItem(Context context, int preset) {
        this.preset = preset;
        switch (preset) {
            case 1:
                matrix.setSaturation(0f);
                break;
            case 2:
                matrix.setSaturation(0f);
                scale(1.07f, 0.94f, 0.78f);
                break;
            case 3:
                matrix.setSaturation(1.7f);
                break;
            case 4:
                scale(1.12f, 1.02f, 0.85f);
                break;
            case 5:
                scale(0.86f, 1.0f, 1.15f);
                break;
            case 6:
                contrast(0.75f, 30f);
                // A separate saturation matrix is concatenated here because setSaturation on
                // matrix would overwrite the contrast just added.
                matrix.postConcat(saturation(0.7f));
                break;
            case 7:
                contrast(1.0f, 35f);
                break;
            case 8:
                contrast(1.45f, 0f);
                break;
            case 9:
                // Inverts each colour channel, out = 255 - in, keeps alpha, and replaces the whole
                // matrix.
                matrix.set(new float[]{
                        -1, 0, 0, 0, 255,
                        0, -1, 0, 0, 255,
                        0, 0, -1, 0, 255,
                        0, 0, 0, 1, 0});
                break;
            case 10:
                // setSaturation replaces the whole matrix, so it must run before the postConcat
                // steps, otherwise it would erase them.
                matrix.setSaturation(0.5f);
                contrast(0.9f, 12f);
                blendColor = 0x30E8A050;
                break;
            case 11:
                blendColor = 0x33FF6F91;
                blendMode = PorterDuff.Mode.SCREEN;
                break;
            case 12:
                matrix.setSaturation(0.6f);
                scale(0.8f, 0.88f, 1.1f);
                contrast(1.1f, -25f);
                break;
            default:
                break;
        }
    }

    private void scale(float r, float g, float b) {
        ColorMatrix m = new ColorMatrix();
        // An alpha scale of 1 leaves transparency unchanged.
        m.setScale(r, g, b, 1f);
        matrix.postConcat(m);
    }

    /** Contrast about mid-grey, then brightness added to every channel. */
    private void contrast(float c, float brightness) {
        // The offset keeps mid-grey fixed before brightness is added: with c 0.75 and brightness
        // 30, t = 0.25 × 127.5 + 30 = 61.875, so 127.5 maps to 95.625 + 61.875 = 157.5.
        float t = (1f - c) * 127.5f + brightness;
        matrix.postConcat(new ColorMatrix(new float[]{
                c, 0, 0, 0, t,
                0, c, 0, 0, t,
                0, 0, c, 0, t,
                0, 0, 0, 1, 0}));
    }

    private static ColorMatrix saturation(float s) {
        ColorMatrix m = new ColorMatrix();
        m.setSaturation(s);
        return m;
    }
}
