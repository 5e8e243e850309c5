package webcontainer;

import android.webkit.WebView;

import webhost.WebHost;

/** An ad's WebView owner (see WebHost). */
public final class WebContainer extends WebHost {
    public WebContainer(WebView webView) {
        super(webView);
    }
}
