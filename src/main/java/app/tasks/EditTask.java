package app.tasks;

import android.view.View;

import app.adapters2.ClickDispatcher;
import app.ads2.AdBridge;
import app.editor.DelegatingTask;
import hc.SlideListController;

/**
 * Main-thread steps of the image picker. Kind 2: a device image query failed (arg is the error),
 * so the picker screen of the loader's presenter shows it, if a screen is attached. Kind 3: the
 * picker presenter's main-thread step (arg) runs only while a screen is attached. Kind 4: the
 * snackbar has slid away, so its action's click listener runs with the clicked view (arg).
 */
public final class EditTask implements Runnable {
    public final Object owner;
    public final Object arg;
    public final int kind;

    public EditTask(Object owner, Object arg, int kind) {
        this.owner = owner;
        this.arg = arg;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 2) {
            AdBridge presenter = (AdBridge) ((DelegatingTask) owner).target;
            SlideListController screen = (SlideListController) presenter.payload;
            if (screen != null) {
                screen.showError((Throwable) arg);
            }
        } else if (kind == 3) {
            if (((AdBridge) owner).payload != null) {
                ((Runnable) arg).run();
            }
        } else {
            ((View.OnClickListener) ((ClickDispatcher) owner).data).onClick((View) arg);
        }
    }
}
