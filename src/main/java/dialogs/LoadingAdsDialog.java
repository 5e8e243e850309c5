/*
 * The dialog builds its view in code: a centred vertical stack of a spinner above a white caption
 * on a black full-screen window. The kind argument is ignored.
 */
package dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Full-screen "Loading ads" cover shown just before a full-screen ad. It cannot be cancelled by
 * the user; the ad flow dismisses it.
 */
public final class LoadingAdsDialog extends Dialog {

    public LoadingAdsDialog(Context context, int kind) {
        // The fullscreen theme makes the cover hide the whole screen, status bar included.
        super(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        // Window features must be requested before setContentView; Android throws if content is
        // added first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(false);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.addView(new ProgressBar(context));
        TextView text = new TextView(context);
        text.setText("Loading ads");
        text.setTextColor(Color.WHITE);
        layout.addView(text);
        setContentView(layout);
        // Guards against a dialog without a window before its background is set to black.
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.BLACK));
        }
    }
}
