/*
 * Routes clicks on permission dialogs to the PermissionsActivity, using the kind fixed at
 * construction. Kind 0 asks for the permissions again on the positive button and denies on any
 * other button. Kind 1 always denies. Any other kind opens this app's system settings page.
 */
package app.permissions;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import ph.talrolor.photoslideshowwithmusic.permissions.PermissionsActivity;

public final class PermissionDialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final PermissionsActivity activity;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0:
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    // The request code 6937 identifies this request when the permission result
                    // comes back to the activity.
                    activity.requestPermissions(PermissionsActivity.toArray(activity.permissions), 6937);
                } else {
                    activity.deny();
                }
                break;
            case 1:
                activity.deny();
                break;
            default:
                // The "package" Uri with this app's name opens its details page, and the result
                // returns with request code 6739.
                activity.startActivityForResult(new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.fromParts("package", activity.getPackageName(), null)) , 6739);
                break;
        }
    }
    public PermissionDialogClickListener(PermissionsActivity permissionactivity,int kind) {
        this.kind = kind;
        this.activity = permissionactivity;
    }
}
