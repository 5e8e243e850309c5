package dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.ProgressBar;

/**
 * A small dialog with a spinner that the user cannot dismiss (the callers' kind changes nothing).
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context, int kind) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        ProgressBar spinner = new ProgressBar(context);
        int padding = (int) (24 * context.getResources().getDisplayMetrics().density);
        spinner.setPadding(padding, padding, padding, padding);
        setContentView(spinner);
        setCancelable(false);
    }
}
