package com.google.android.material.textfield;

import android.text.Editable;

/**
 * Reaches the package-private refresh steps of TextInputLayout's own text watcher, of which app.ui.InputWatcher
 * (any mode but 0) holds a copy.
 */
public final class TextInputLayoutInternals {
    private TextInputLayoutInternals() {
    }

    /** The label follows the text (animated: the layout is not restoring a saved state here). */
    public static void updateLabelState(TextInputLayout layout) {
        layout.updateLabelState(true);
    }

    public static void updateCounter(TextInputLayout layout, Editable text) {
        layout.updateCounter(text);
    }

    /** Setting the placeholder again shows or hides it for the current text. */
    public static void updatePlaceholderText(TextInputLayout layout) {
        layout.setPlaceholderText(layout.getPlaceholderText());
    }
}
