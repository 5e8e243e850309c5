package presenter;

import android.util.Log;

import com.vungle.warren.error.a_2;

/**
 * Presenter of a web (MRAID) ad: reports and errors go to the log.
 */
public class WebAdPresenter extends AdPresenter {
    public static final int DEFAULT_STATE = 0;

    public void reportError(a_2 error) {
        Log.e("WebAdPresenter", "error " + error.getExceptionCode() + ": " + error.getMessage());
    }
}
