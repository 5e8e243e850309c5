package callbacks;

import app.ui.CategoryAdapter;
import ph.talrolor.photoslideshowwithmusic.slideshow.TextStickerPickerActivity;

/**
 * Previews the colour on the text being entered while the wheel moves; OK keeps it (through
 * TextColorPickerListener), cancel puts selectedColor back.
 */
public final class ColorChangeListener implements CategoryAdapter.OnColorChanged {
    public final TextStickerPickerActivity activity;

    public ColorChangeListener(TextStickerPickerActivity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public void onColorChanged(int color) {
        activity.textInput.setTextColor(color);
    }
}
