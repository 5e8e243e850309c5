package ads.presenter;

import android.util.Log;

import ads.view.AdPlayerView;

/**
 * The presenter of a video ad (SDK internals). What the user does is only logged; nothing is sent
 * anywhere.
 */
public class AdPresenter {
    private static final String TAG = "AdPresenter";

    public boolean muted;
    // Opens links outside the app.
    public AdPlayerView linkOpener;
    public Object listener;
    public Object placement;

    public void close() {
        reportAction("close", null);
    }

    public void onCtaClick() {
        reportAction("cta", "clicked");
    }

    public void reportAction(String action, String value) {
        Log.d(TAG, action + ": " + value);
    }
}
