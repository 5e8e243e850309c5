/*
 * Handles cancellation of a permission dialog by denying the request: both switch branches call
 * deny, so every kind behaves the same.
 */
package app.permissions;

import android.content.DialogInterface;

import ph.talrolor.photoslideshowwithmusic.permissions.PermissionsActivity;

public final class PermissionCancelListener implements DialogInterface.OnCancelListener {
    public final int kind;
    public final PermissionsActivity activity;
    @Override
    public void onCancel(DialogInterface dialog) {
        switch (kind) {
            case 0:
                activity.deny();
                break;
            default:
                activity.deny();
                break;
        }
    }
    /**
     * The kind value is stored but does not change the outcome.
     */
    public PermissionCancelListener(PermissionsActivity permissionActivity,int kind) {
        this.kind = kind;
        this.activity = permissionActivity;
    }
}
