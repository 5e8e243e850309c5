package presenter;

import android.util.Log;

/**
 * Presenter of a local (video) ad: reports go to the log.
 */
public class AdPresenter {
    public void report(String event, String value) {
        Log.d("AdPresenter", "report " + event + " " + value);
    }
}
