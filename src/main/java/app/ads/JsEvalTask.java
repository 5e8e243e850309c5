package app.ads;

import android.app.Activity;
import android.webkit.WebView;

import java.util.List;

import app.ads2.AdBridge;
import app.ads3.MediationManager;
import app.editor.DelegatingTask;
import app.imageutil.ImageUtils;
import hc.SlideListController;

/**
 * Posted task of three jobs, chosen by kind. Kind 1: when the splash resumes, show the MAX splash
 * interstitial if it is ready, else go on (client the MediationManager, second the activity,
 * third the callback). Kind 4: load the OMID bridge script (third) into the WebView (second) on its
 * own thread. Kind 15: hand the loaded images and folders to the picker's view (client
 * the loader callback wrapping the presenter).
 */
public final class JsEvalTask implements Runnable {
    public final Object client;
    public final Object second;
    public final int kind;
    public final Object third;

    public JsEvalTask(Object client, Object second, int kind, Object third) {
        this.client = client;
        this.second = second;
        this.kind = kind;
        this.third = third;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1: {
                MediationManager manager = (MediationManager) client;
                ImageUtils callback = (ImageUtils) third;
                if (manager.showing) {
                    return;
                }
                if (manager.interstitialAd != null && manager.interstitialAd.isReady()) {
                    manager.showInterstitial((Activity) second, callback);
                } else {
                    callback.onAdClosed();
                }
                return;
            }
            case 4:
                ((WebView) second).loadUrl((String) third);
                return;
            default: {
                AdBridge presenter = (AdBridge) ((DelegatingTask) client).target;
                ((SlideListController) presenter.payload).showFetchCompleted((List) second, (List) third);
            }
        }
    }
}
