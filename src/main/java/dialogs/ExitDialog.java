/*
 * Shows a full-width confirmation dialog that a touch outside cannot cancel, with a message chosen
 * by AppState.isExitingApp. The cancel button always gets an ExitClickListener of type 0. The exit
 * button gets a type 1 listener, or is hidden when host.showSecondButton is false.
 */
package dialogs;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import alert.AlertBuilder;

import app.slideshow.data.AppState;

import ph.talrolor.photoslideshowwithmusic.R;

public final class ExitDialog extends AlertDialog
{
    /**
     * Static, so each dialog built overwrites it, and it keeps pointing at the last one's view.
     */
    public static TextView messageView;
    public final AlertBuilder host;

    /**
     * Must be set before construction, because the constructor passes it to super and onCreate
     * reads strings from it.
     */
    public static Context appContext;

    public ExitDialog(AlertBuilder host)
    {
        super(appContext, 2132017692);
        this.host = host;
    }

    @Override
    public final void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);

        setContentView(2131558558);

        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.copyFrom(getWindow().getAttributes());
        // -1 and -2 are the MATCH_PARENT width and WRAP_CONTENT height constants.
        params.width = -1;
        params.height = -2;
        this.getWindow().setAttributes(params);
        this.setCanceledOnTouchOutside(false);

        messageView = findViewById(R.id.tv_message);


        Button cancelButton = findViewById(R.id.btn_cancel);

        cancelButton.setOnClickListener(new ExitClickListener(this, 0));

        Button exitButton = findViewById(R.id.btn_exit);

        if (this.host.showSecondButton) {
            exitButton.setOnClickListener(new ExitClickListener(this, 1));
        } else {
            exitButton.setVisibility(View.GONE);
        }

        // message text depends on the current app state
        if (AppState.isExitingApp) {
            messageView.setText(appContext.getString(2131951889));
        } else {
            messageView.setText(appContext.getString(2131951781));
        }

        setOnShowListener(new NoOpShowListener());
    }
}
