package webhost;

import android.webkit.WebView;

/**
 * Owner of an ad's WebView, which is destroyed with it.
 */
public final class WebHost {
    public final WebView webView;

    public WebHost(WebView webView) {
        this.webView = webView;
    }
}
