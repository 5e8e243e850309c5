package ph.talrolor.photoslideshowwithmusic.permissions;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Collection;

import app.permissions.PermissionCancelListener;
import app.permissions.PermissionDialogClickListener;
import app.permissions.PermissionDialogText;
import permissions.Internal;

/**
 * Asks for runtime permissions on behalf of a permission handler (permissionHandler, set by the
 * caller). Extras: EXTRA_PERMISSIONS (ArrayList of permission names), EXTRA_RATIONALE (text shown
 * before asking again, may be absent), EXTRA_OPTIONS (PermissionDialogText for the settings
 * dialog). Granted: the handler opens its screen. Refused: the rationale, or for permissions
 * blocked with "don't ask again" the way to the app's settings (6739), else denied.
 */
public class PermissionsActivity extends Activity {
    public static final String EXTRA_PERMISSIONS = "permissions";
    public static final String EXTRA_RATIONALE = "rationale";
    public static final String EXTRA_OPTIONS = "options";
    static final int RC_PERMISSIONS = 6937;
    static final int RC_SETTINGS = 6739;

    public static Internal permissionHandler;

    public ArrayList<String> permissions;
    private PermissionDialogText options;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setFinishOnTouchOutside(false);
        Intent intent = getIntent();
        permissions = (ArrayList<String>) intent.getSerializableExtra(EXTRA_PERMISSIONS);
        options = (PermissionDialogText) intent.getSerializableExtra(EXTRA_OPTIONS);
        if (options == null) {
            options = new PermissionDialogText();
        }
        if (permissions == null || permissions.isEmpty()) {
            finish();
            return;
        }
        if (savedInstanceState != null) {
            return;
        }
        ArrayList<String> denied = denied();
        if (denied.isEmpty()) {
            grant();
            return;
        }
        String rationale = intent.getStringExtra(EXTRA_RATIONALE);
        boolean explain = false;
        for (String permission : denied) {
            explain |= shouldShowRequestPermissionRationale(permission);
        }
        if (explain && rationale != null) {
            new AlertDialog.Builder(this)
                    .setTitle(options.title)
                    .setMessage(rationale)
                    .setPositiveButton(android.R.string.ok, new PermissionDialogClickListener(this, 0))
                    .setNegativeButton(android.R.string.cancel, new PermissionDialogClickListener(this, 0))
                    .setOnCancelListener(new PermissionCancelListener(this, 0))
                    .create().show();
        } else {
            requestPermissions(toArray(denied), RC_PERMISSIONS);
        }
    }

    private ArrayList<String> denied() {
        ArrayList<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        return denied;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] requested, int[] results) {
        super.onRequestPermissionsResult(requestCode, requested, results);
        ArrayList<String> denied = denied();
        if (denied.isEmpty()) {
            grant();
            return;
        }
        boolean blocked = false;
        for (String permission : denied) {
            blocked |= !shouldShowRequestPermissionRationale(permission);
        }
        if (blocked) {
            new AlertDialog.Builder(this)
                    .setTitle(options.title)
                    .setMessage(options.message)
                    .setPositiveButton("Settings", new PermissionDialogClickListener(this, 2))
                    .setNegativeButton(android.R.string.cancel, new PermissionDialogClickListener(this, 1))
                    .setOnCancelListener(new PermissionCancelListener(this, 1))
                    .create().show();
        } else {
            deny();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RC_SETTINGS) {
            if (denied().isEmpty()) {
                grant();
            } else {
                deny();
            }
        }
    }

    private void grant() {
        Internal handler = permissionHandler;
        permissionHandler = null;
        finish();
        if (handler != null) {
            handler.openScreen();
        }
    }

    public void deny() {
        permissionHandler = null;
        Toast.makeText(this, "Permission denied", Toast.LENGTH_SHORT).show();
        finish();
    }

    public static String[] toArray(Collection<String> permissions) {
        return permissions.toArray(new String[0]);
    }
}
