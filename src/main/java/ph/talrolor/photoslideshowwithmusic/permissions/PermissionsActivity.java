package ph.talrolor.photoslideshowwithmusic.permissions;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;

import app.permissions.PermissionCancelListener;
import app.permissions.PermissionDialogClickListener;
import app.permissions.PermissionDialogText;
import permissions.Internal;

/**
 * Asks for the runtime permissions that are still missing (request 6937). A rationale dialog comes
 * first when the system says one is due; a permanently denied permission offers the app's system
 * settings (request 6739). The result goes to the Internal callback given to check().
 */
public class PermissionsActivity extends Activity {
    public static final int REQUEST_PERMISSIONS = 6937;
    public static final int REQUEST_SETTINGS = 6739;

    // The callback of the request this screen is running.
    static Internal pendingCallback;

    public ArrayList<String> permissions;
    public PermissionDialogText dialogText;
    public String rationale;

    /**
     * Calls callback.openScreen() at once when every permission is held; otherwise opens this
     * screen for the missing ones.
     */
    public static void check(Context context, String[] permissions, String rationale, PermissionDialogText dialogText, Internal callback) {
        ArrayList<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            callback.openScreen();
            return;
        }
        pendingCallback = callback;
        Intent intent = new Intent(context, PermissionsActivity.class)
                .putStringArrayListExtra("permissions", missing)
                .putExtra("rationale", rationale)
                .putExtra("options", dialogText);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static String[] toArray(ArrayList<String> list) {
        return list.toArray(new String[0]);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        permissions = intent.getStringArrayListExtra("permissions");
        rationale = intent.getStringExtra("rationale");
        dialogText = (PermissionDialogText) intent.getSerializableExtra("options");
        if (dialogText == null) {
            dialogText = new PermissionDialogText();
        }
        if (permissions == null || permissions.isEmpty()) {
            grant();
            return;
        }
        if (savedInstanceState != null) {
            // The request started before a configuration change is still running.
            return;
        }
        boolean explain = false;
        for (String permission : permissions) {
            explain |= shouldShowRequestPermissionRationale(permission);
        }
        if (explain && rationale != null) {
            new AlertDialog.Builder(this)
                    .setTitle(dialogText.title)
                    .setMessage(rationale)
                    .setPositiveButton(android.R.string.ok, new PermissionDialogClickListener(this, 0))
                    .setNegativeButton(android.R.string.cancel, new PermissionDialogClickListener(this, 0))
                    .setOnCancelListener(new PermissionCancelListener(this, 0))
                    .show();
        } else {
            requestPermissions(toArray(permissions), REQUEST_PERMISSIONS);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] requested, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, requested, grantResults);
        if (requestCode != REQUEST_PERMISSIONS) {
            return;
        }
        boolean denied = requested.length == 0;
        boolean blocked = false;
        for (int i = 0; i < requested.length; i++) {
            if (i >= grantResults.length || grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied = true;
                // No rationale after a denial means "don't ask again".
                blocked |= !shouldShowRequestPermissionRationale(requested[i]);
            }
        }
        if (!denied) {
            grant();
        } else if (blocked) {
            new AlertDialog.Builder(this)
                    .setTitle(dialogText.title)
                    .setMessage(dialogText.message)
                    .setPositiveButton("Settings", new PermissionDialogClickListener(this, 2))
                    .setNegativeButton(android.R.string.cancel, new PermissionDialogClickListener(this, 1))
                    .setOnCancelListener(new PermissionCancelListener(this, 1))
                    .show();
        } else {
            deny();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_SETTINGS) {
            return;
        }
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                deny();
                return;
            }
        }
        grant();
    }

    public void deny() {
        Internal callback = pendingCallback;
        pendingCallback = null;
        finish();
        if (callback != null) {
            callback.showMessage(getApplicationContext());
        }
    }

    public void grant() {
        Internal callback = pendingCallback;
        pendingCallback = null;
        finish();
        if (callback != null) {
            callback.openScreen();
        }
    }
}
