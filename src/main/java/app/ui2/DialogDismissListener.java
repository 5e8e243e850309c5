/*
 * Closes the activity's popupWindow when a view is clicked. Both mode branches do exactly the same
 * thing, so the mode passed in does not change behavior.
 */
package app.ui2;

import android.view.View;

import ph.talrolor.photoslideshowwithmusic.act.ImageEditActivity;

// Dismiss listener for generic dialogs
public final class DialogDismissListener implements View.OnClickListener {
    public final int mode;
    public final ImageEditActivity activity;

    public DialogDismissListener(final ImageEditActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(final View v) {
        switch (mode) {
            case 0: {
                // While the activity is finishing the popup is left alone, and the click then does
                // nothing.
                if (!activity.isFinishing()) {
                    activity.popupWindow.dismiss();
                }
                break;
            }
            default: {
                if (!activity.isFinishing()) {
                    activity.popupWindow.dismiss();
                }
                break;
            }
        }
    }


}
