/*
 * Show listener that does nothing when ExitDialog appears.
 */
package dialogs;

import android.content.DialogInterface;

public final class NoOpShowListener implements DialogInterface.OnShowListener{

    @Override
    public final void onShow(DialogInterface dialog) {

    }
}
