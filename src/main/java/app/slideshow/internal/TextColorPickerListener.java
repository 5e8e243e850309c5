/*
 * Forwards a picked color to TextStickerPickerActivity, storing it in selectedColor and applying
 * it at once to the text color of textInput.
 */
package app.slideshow.internal;

import app.ui.colorpicker.ColorSelectedListener;

import ph.talrolor.photoslideshowwithmusic.slideshow.TextStickerPickerActivity;

public final class TextColorPickerListener implements ColorSelectedListener {
    public final TextStickerPickerActivity activity;

    public TextColorPickerListener(TextStickerPickerActivity textStickerPickerActivity) {
        this.activity = textStickerPickerActivity;
    }

    @Override
    public final void onColorSelected(int color, Integer[] colors) {
        TextStickerPickerActivity textStickerPickerActivity = this.activity;
        textStickerPickerActivity.selectedColor = color;
        textStickerPickerActivity.textInput.setTextColor(color);
    }
}
