package dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.ProgressBar;

/**
 * A small dialog with a spinner that the user cannot dismiss; kind tells the callers' uses apart.
 */
public class LoadingDialog extends Dialog {
    public final int kind;

    public LoadingDialog(Context context, int kind) {
        super(context);
        this.kind = kind;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        ProgressBar spinner = new ProgressBar(context);
        int padding = (int) (24 * context.getResources().getDisplayMetrics().density);
        spinner.setPadding(padding, padding, padding, padding);
        setContentView(spinner);
        setCancelable(false);
    }
}
