package webpanel;

import android.webkit.WebView;

/**
 * Owner of an ad's WebView, which is destroyed with it.
 */
public final class WebPanel {
    public final WebView webView;

    public WebPanel(WebView webView) {
        this.webView = webView;
    }
}
