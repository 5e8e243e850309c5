package dialogs;

import android.content.DialogInterface;

import ph.talrolor.photoslideshowwithmusic.slideshow.TextStickerPickerActivity;

/**
 * Cancel button of the text sticker screen's colour dialog: closes it and puts the text back in the
 * kept colour (the wheel previewed others on it).
 */
public final class CancelClickListener implements DialogInterface.OnClickListener {
    public final TextStickerPickerActivity activity;

    public CancelClickListener(TextStickerPickerActivity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.textInput.setTextColor(activity.selectedColor);
        dialog.dismiss();
    }
}
