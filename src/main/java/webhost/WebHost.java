package webhost;

import android.webkit.WebView;

/**
 * Owner of an ad's WebView, which is destroyed with it. WebContainer, WebFrame and WebPanel are
 * the same owner under the names of the other destroy tasks (app.ads.MultiTaskRunnable2).
 */
public class WebHost {
    public final WebView webView;

    public WebHost(WebView webView) {
        this.webView = webView;
    }
}
