package webframe;

import android.webkit.WebView;

import webhost.WebHost;

/** An ad's WebView owner (see WebHost). */
public final class WebFrame extends WebHost {
    public WebFrame(WebView webView) {
        super(webView);
    }
}
