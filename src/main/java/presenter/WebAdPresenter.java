package presenter;

import android.util.Log;

import com.vungle.warren.error.a_2;

/**
 * Presenter of a web (MRAID) ad: reports go to the log.
 */
public class WebAdPresenter {
    public static final int DEFAULT_STATE = 0;

    public void report(String event, String value) {
        Log.d("WebAdPresenter", "report " + event + " " + value);
    }

    public void reportError(a_2 error) {
        Log.e("WebAdPresenter", "error " + error.getExceptionCode() + ": " + error.getMessage());
    }
}
