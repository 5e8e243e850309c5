/*
 * Reacts to text edits in one of two modes. Mode 0 treats each change as a color string for a
 * CategoryAdapter. Any other mode refreshes a TextInputLayout's label, counter and placeholder
 * after each edit.
 */
package app.ui;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textfield.TextInputLayoutInternals;

public final class InputWatcher implements TextWatcher {

    public final View target;
    public final int mode;

    public InputWatcher(View target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int n, int n2, int n3) {}

    @Override
    public final void afterTextChanged(Editable editable) {
        // The label state is refreshed on every edit, while the counter and placeholder are
        // updated only when the layout has them enabled or set.
        if (mode != 0) {
            TextInputLayout layout = (TextInputLayout) target;

            TextInputLayoutInternals.updateLabelState(layout);

            if (layout.isCounterEnabled()) {
                TextInputLayoutInternals.updateCounter(layout, editable);
            }
            if (layout.getPlaceholderText() != null) {
                TextInputLayoutInternals.updatePlaceholderText(layout);
            }
        }
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        if (mode != 0) {
            return;
        }

        // Color.parseColor accepts forms such as "#RRGGBB". Incomplete input such as "#12" throws
        // IllegalArgumentException, which is printed, so the color changes only once the text
        // parses.
        try {
            int color = Color.parseColor(s.toString());
            CategoryAdapter picker = (CategoryAdapter) target;
            picker.setColor(color, false);
            picker.refresh();
            picker.invalidate();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
