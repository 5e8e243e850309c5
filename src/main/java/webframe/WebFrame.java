package webframe;

import android.webkit.WebView;

/**
 * Owner of an ad's WebView, which is destroyed with it.
 */
public final class WebFrame {
    public final WebView webView;

    public WebFrame(WebView webView) {
        this.webView = webView;
    }
}
