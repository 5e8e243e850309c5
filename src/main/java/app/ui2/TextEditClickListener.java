/*
 * Handles the confirm click of the text dialog in ImageEditActivity, with mode choosing between
 * adding and editing. Mode 0 takes the typed text and adds it as a new text sticker, dismissing
 * the popup first. The default mode writes the typed text into the selected sticker and redraws
 * it.
 */
package app.ui2;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import app.render.items.TextItem;
import ph.talrolor.photoslideshowwithmusic.act.ImageEditActivity;
import app.model.TextPlacement;

// Click listener for the text input dialog in ImageEditActivity
public final class TextEditClickListener implements View.OnClickListener {
    public final int mode;
    public final ImageEditActivity activity;
    public final EditText editText;

    public TextEditClickListener(final ImageEditActivity activity, final EditText editText, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.editText = editText;
    }

    @Override
    public final void onClick(final View v) {
        switch (mode) {
            case 0: {
                    activity.stickerText = editText.getText().toString();
                    // equalsIgnoreCase("") is true only for the empty string, so whitespace-only
                    // input such as " " still becomes a sticker. Empty input gets the placeholder
                    // text and a toast, but a sticker is still added.
                    if (!activity.stickerText.equalsIgnoreCase(""))
                    {
                        if (!activity.isFinishing()) {
                            activity.popupWindow.dismiss();
                        }
                        ImageEditActivity.addTextSticker(activity.stickerText);
                    }
                    else
                    {
                        activity.stickerText = "Double Tap To Edit!";
                        if (!activity.isFinishing()) {
                            activity.popupWindow.dismiss();
                        }
                        ImageEditActivity.addTextSticker(activity.stickerText);
                        Toast.makeText(activity, "Text is Empty!!!", Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
            default: {
                // The popup closes before the sticker is updated, even when no sticker is
                // selected; in that case the typed text is simply dropped.
                if (!activity.isFinishing()) {
                    activity.popupWindow.dismiss();
                }
                String newText = editText.getText().toString();
                TextItem text = ImageEditActivity.getSelectedTextSticker();
                if (text != null) {
                    TextPlacement content = (TextPlacement) text.item;
                    // Empty text is accepted here. Only text that differs from the current content
                    // triggers layoutText and a redraw, so confirming unchanged text does nothing
                    // more.
                    if (!newText.equals(content.text)) {
                        content.text = newText;
                        text.layoutText(true);
                        ImageEditActivity.motionView.invalidate();
                    }
                }
                break;
            }
        }
    }
}
