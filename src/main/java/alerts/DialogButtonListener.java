package alerts;

import android.content.DialogInterface;

import ph.talrolor.photoslideshowwithmusic.act.CreatedActivity;

/**
 * Button of CreatedActivity's message dialogs: it closes the dialog and leaves the screen as it is.
 */
public final class DialogButtonListener implements DialogInterface.OnClickListener {

    public DialogButtonListener(CreatedActivity activity, int kind) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
