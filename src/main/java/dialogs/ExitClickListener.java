/*
 * Handles clicks on ExitDialog's buttons. Type 0 performs the leave action through the dialog
 * host's listener and then dismisses the dialog. Any other type only dismisses it.
 */
package dialogs;

import android.content.Intent;
import android.view.View;

import extractor.CompositeHandler;

import ph.talrolor.photoslideshowwithmusic.MyApplication;
import ph.talrolor.photoslideshowwithmusic.act.DragActivity;
import ph.talrolor.photoslideshowwithmusic.act.HomeActivity;

public final class ExitClickListener implements View.OnClickListener {
    public final ExitDialog dialog;

    @Override
    public final void onClick(View v) {

        switch (this.type) {
            case 0: {
                // host.listener has to be a CompositeHandler or null. When it is null, the dialog
                // is simply dismissed.
                CompositeHandler handler = (CompositeHandler) dialog.host.listener;

                if (handler != null) {
                    switch (handler.kind) {
                        // For kind 27, target is a DragActivity that is replaced by HomeActivity.
                        // Any other kind treats target as HomeActivity and finishes it after
                        // clearing MyApplication.isRunning.
                        case 27: {
                            DragActivity activity = (DragActivity) handler.target;
                            activity.startActivity(new Intent(activity, HomeActivity.class));
                            activity.finish();
                            break;
                        }
                        default:
                            MyApplication.isRunning = false;
                            ((HomeActivity) handler.target).finish();
                            break;
                    }
                }
                this.dialog.dismiss();
                break;
            }
            default: {
                this.dialog.dismiss();

                Object handler = dialog.host.listener;
                break;
            }
        }
    }

    public final int type;

    public ExitClickListener(ExitDialog dialog,  int type) {
        this.type = type;
        this.dialog = dialog;
    }
}
