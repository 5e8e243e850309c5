/*
 * Dismisses an AdManager's shared loading dialog as long as the activity that owns it is still
 * alive. InterstitialShowRunnable posts it with a 1500 ms delay and passes mode 0, 1 or 2, and
 * every mode runs the same check and dismissal.
 */
package app.ads;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;

public final class DialogDismissRunnable implements Runnable {
    public final int mode;
    public final AppCompatActivity activity;
    public final AdManager adHolder;

    public DialogDismissRunnable(AdManager adHolder, AppCompatActivity appCompatActivity, int i) {
        this.mode = i;
        this.adHolder = adHolder;
        this.activity = appCompatActivity;
    }

    @Override // java.lang.Runnable
    public void run() {
        int mode = this.mode;
        Activity appCompatActivity = this.activity;
        AdManager adHolder = this.adHolder;
        switch (mode) {
            case 0:
                // Dismissal is skipped when there is no dialog, when it is already hidden, or when
                // the activity has been destroyed. The runnable fires 1500 ms after being posted,
                // and by then the activity and its dialog window may be gone.
                if (!(adHolder.loadingDialog == null || !adHolder.loadingDialog.isShowing() || appCompatActivity.isDestroyed())) {
                    adHolder.loadingDialog.dismiss();
                    return;
                }
                return;
            case 1:
                if (!(adHolder.loadingDialog == null || !adHolder.loadingDialog.isShowing() || appCompatActivity.isDestroyed())) {
                    adHolder.loadingDialog.dismiss();
                    return;
                }
                return;
            default:
                if (!(adHolder.loadingDialog == null || !adHolder.loadingDialog.isShowing() || appCompatActivity.isDestroyed())) {
                    adHolder.loadingDialog.dismiss();
                    return;
                }
                return;
        }
    }
}
