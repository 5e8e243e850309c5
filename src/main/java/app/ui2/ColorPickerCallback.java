/*
 * Receives a color picked in a color-picker dialog and applies it according to mode, which is
 * fixed at construction. Mode 0 recolors the text sticker currently selected in ImageEditActivity
 * and redraws the editing canvas. Every other mode stores the picked color on the activity in its
 * selectedColorIndex field.
 */
package app.ui2;

import app.slideshow.gesture.ColorPickListener;
import app.ui.colorpicker.ColorSelectedListener;
import app.render.items.TextItem;
import ph.talrolor.photoslideshowwithmusic.act.ImageEditActivity;
import app.model.TextPlacement;

// Callback for ColorSelectedListener / ColorPickListener
public final class ColorPickerCallback implements ColorSelectedListener, ColorPickListener {
    public final int mode;
    public final ImageEditActivity activity;

    public ColorPickerCallback(final ImageEditActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onColorSelected(final int color, Integer[] colors) {
        switch (mode) {
            // applies the color to the selected text sticker
            case 0: {
                    // When no text sticker is selected this is null, and the pick is ignored with
                    // nothing redrawn.
                    final TextItem text = ImageEditActivity.getSelectedTextSticker();
                    if (text != null) {
                        // The sticker's item is cast to TextPlacement and the color is written
                        // into its style. layoutText(true) then re-renders the sticker from that
                        // style, and invalidate asks motionView to draw it again.
                        final TextPlacement content = (TextPlacement) text.item;
                        content.style.color = color;
                        text.layoutText(true);
                        ImageEditActivity.motionView.invalidate();
                    }
                    break;
            }
            default: {
                // The color int itself, not a position in a list, is what gets stored in
                // selectedColorIndex.
                activity.selectedColorIndex = color;
                StringBuilder data = null;
                if (colors != null) {
                    for (final Integer value : colors) {
                        if (value == null) {
                            continue;
                        }
                        if (data == null) {
                            data = new StringBuilder("Color List:");
                        }
                        data.append("\r\n#").append(Integer.toHexString(value).toUpperCase());
                    }
                }
                break;
            }
        }
    }
}
