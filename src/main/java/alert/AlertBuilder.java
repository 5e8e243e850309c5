package alert;

import android.content.Context;

import dialogs.ExitDialog;

/**
 * Settings for the exit dialog. listener receives the cancel-button action; showSecondButton keeps
 * the second (dismiss) button visible.
 */
public final class AlertBuilder {
    public final Context context;
    public Object listener;
    public boolean showSecondButton = true;

    public AlertBuilder(Context context) {
        this.context = context;
        // ExitDialog builds itself on this context.
        ExitDialog.appContext = context;
    }
}
