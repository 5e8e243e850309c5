/*
 * Static one-call wrappers around platform APIs; only p returns a result, the list of process exit
 * records.
 */
package androidx.core.view.inputmethod;

import android.app.ActivityManager;
import android.os.IBinder;
import android.view.Window;
import android.view.WindowInsetsController;

import java.util.List;

public abstract class a_2 {
    public static List p(ActivityManager activityManager) {
        // A null package with zero pid and zero limit asks for every recorded exit of the calling
        // app.
        return activityManager.getHistoricalProcessExitReasons(null, 0, 0);
    }

    public static void q() {
        // The size is queried and discarded.
        IBinder.getSuggestedMaxIpcSizeBytes();
    }

    public static void u(Window window) {
        window.setDecorFitsSystemWindows(false);
    }

    public static void v(WindowInsetsController windowInsetsController) {
        windowInsetsController.setSystemBarsBehavior(2);
    }
}
