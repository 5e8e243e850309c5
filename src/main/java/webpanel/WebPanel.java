package webpanel;

import android.webkit.WebView;

import webhost.WebHost;

/** An ad's WebView owner (see WebHost). */
public final class WebPanel extends WebHost {
    public WebPanel(WebView webView) {
        super(webView);
    }
}
