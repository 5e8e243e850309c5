/*
 * Opens url with an ACTION_VIEW intent started from activity, then dismisses dialog. If no
 * installed app handles the intent, the ActivityNotFoundException is dropped and the dialog still
 * closes.
 */
package ph.talrolor.photoslideshowwithmusic;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

public final class OpenLinkListener implements View.OnClickListener {
    public final Activity activity;
    public final String url;
    public final AlertDialog dialog;

    public OpenLinkListener(Activity activity, String url, AlertDialog dialog) {
        this.activity = activity;
        this.url = url;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        try {
            Intent intentGet = new Intent("android.intent.action.VIEW", Uri.parse(url));
            activity.startActivity(intentGet);
        } catch (ActivityNotFoundException ignored) {
        }
        dialog.dismiss();
    }
}
