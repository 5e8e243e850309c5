package webad;

import android.webkit.WebView;

/**
 * Controls the web view of a shown ad.
 */
public final class WebAdController {
    public final WebView webView;

    public WebAdController(WebView webView) {
        this.webView = webView;
    }

    /** Loads the ad page again. */
    public static void refresh(WebAdController controller) {
        controller.webView.reload();
    }
}
