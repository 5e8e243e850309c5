package ui;

import app.ui.Callback;
import ph.talrolor.photoslideshowwithmusic.act.ImageEditActivity;

/** Makes the colour selected in the brush picker the brush colour (the eraser restores it too). */
public final class PickerSelectListener implements Callback {
    public final ImageEditActivity activity;

    public PickerSelectListener(ImageEditActivity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public void onColorSelected(int color) {
        activity.paintColor = color;
        if (ImageEditActivity.drawingView != null) {
            ImageEditActivity.drawingView.setPaintColor(color);
        }
    }
}
