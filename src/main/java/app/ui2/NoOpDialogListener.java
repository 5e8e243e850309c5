/*
 * Dialog button listener that does nothing whichever button is pressed; its constructor argument
 * is ignored.
 */
package app.ui2;

import android.content.DialogInterface;

public final class NoOpDialogListener implements DialogInterface.OnClickListener {
    public NoOpDialogListener(int i) {}

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
    }
}
