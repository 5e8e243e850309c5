package permissions;

import android.content.Context;
import android.widget.Toast;

/**
 * Outcome of a runtime-permission request: openScreen once every permission is granted,
 * showMessage when one is denied.
 */
public abstract class Internal {
    public final int kind;

    public Internal(int kind) {
        this.kind = kind;
    }

    public abstract void openScreen();

    public void showMessage(Context context) {
        Toast.makeText(context, "Permission Denied.", Toast.LENGTH_SHORT).show();
    }
}
