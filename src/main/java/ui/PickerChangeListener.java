package ui;

import app.ui.CategoryAdapter;

/**
 * Change listener of the brush colour picker. The brush takes the colour only once it is selected
 * (PickerSelectListener), so the colours passed while the finger moves are not used.
 */
public final class PickerChangeListener implements CategoryAdapter.OnColorChanged {
    public PickerChangeListener(int kind) {
    }

    @Override
    public void onColorChanged(int color) {
    }
}
