package webad;

import android.webkit.WebView;

/**
 * Tells the ad's script in webView that its last command is done (app.ads.DispatchRunnable case 20).
 */
public final class CommandCompleteTask {
    public final WebView webView;

    public CommandCompleteTask(WebView webView) {
        this.webView = webView;
    }
}
