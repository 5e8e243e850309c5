/*
 * Click listener that dismisses its dialog; kind 0 and every other kind reach the same branch, so
 * the value changes nothing.
 */
package ph.talrolor.photoslideshowwithmusic;

import android.app.AlertDialog;
import android.view.View;

public final class DismissDialogListener implements View.OnClickListener {
    public final int kind;
    public final AlertDialog dialog;

    public DismissDialogListener(AlertDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        switch (this.kind) {
            case 0:
            default:
                dialog.dismiss();
                break;
        }
    }
}
