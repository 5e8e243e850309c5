// Stand-in for an internal of AppLovin's ExoPlayer copy (not served here, obfuscated name): the
// API 29 WebView helper; n detaches the view's render process client.
package com.applovin.exoplayer2.f;

import android.webkit.WebView;

public final class s_2 {
    private s_2() {
    }

    public static void n(WebView webView) {
        webView.setWebViewRenderProcessClient(null);
    }
}
