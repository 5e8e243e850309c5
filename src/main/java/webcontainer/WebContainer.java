package webcontainer;

import android.webkit.WebView;

/**
 * Owner of an ad's WebView, which is destroyed with it.
 */
public final class WebContainer {
    public final WebView webView;

    public WebContainer(WebView webView) {
        this.webView = webView;
    }
}
