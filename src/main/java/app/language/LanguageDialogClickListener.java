/*
 * A single click listener whose action code decides the outcome on the first-open language screen.
 * Codes 0 and 2 finish the activity with a true result, code 1 opens a confirmation dialog, and
 * any other code finishes with false. The dialog's two buttons dismiss it and then reuse this
 * class with codes 2 and 3, so confirm and cancel go back through the same switch.
 */
package app.language;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.talroza.apero.languageopen.LanguageFirstOpenActivity;

public final class LanguageDialogClickListener implements View.OnClickListener {
    public final int action;
    public final LanguageFirstOpenActivity activity;

    public LanguageDialogClickListener(LanguageFirstOpenActivity activity, int action) {
        this.action = action;
        this.activity = activity;

    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0:
                activity.finishWithResult(true);
                break;
            case 1: {
                Dialog dialog = new Dialog(activity);
                dialog.setContentView(LanguageConstants.languageLayoutRes);
                TextView confirmView = dialog.findViewById(2131363461);
                TextView cancelView = dialog.findViewById(2131363459);
                // Confirm maps to code 2, which finishes with true.
                confirmView.setOnClickListener(view -> {
                    dialog.dismiss();
                    new LanguageDialogClickListener(activity, 2).onClick(view);
                });
                // Cancel maps to code 3, which lands in default and finishes with false.
                cancelView.setOnClickListener(view -> {
                    dialog.dismiss();
                    new LanguageDialogClickListener(activity, 3).onClick(view);
                });
                // Dialog takes 80% of the screen width
                double dialogWidth = activity.getResources().getDisplayMetrics().widthPixels * 0.8;
                Window window = dialog.getWindow();
                if (window != null) {
                    // A transparent window background means only the layout's own background is
                    // drawn around the content.
                    window.setBackgroundDrawableResource(android.R.color.transparent);
                }
                Window layoutWindow = dialog.getWindow();
                if (layoutWindow != null) {
                    // -2 is WRAP_CONTENT, so the height follows the content while the width is
                    // fixed. For example, a 1080-pixel-wide screen gives 864.0, cast to 864.
                    layoutWindow.setLayout((int) dialogWidth, -2);
                }
                dialog.show();
                break;
            }
            case 2:
                activity.finishWithResult(true);
                break;
            default:
                activity.finishWithResult(false);
                break;
        }
    }
}
