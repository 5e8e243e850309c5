// Stand-in for an internal of AppLovin's ExoPlayer copy (not served here, obfuscated name): a DRM session event listener.
package com.applovin.exoplayer2.d;

public class g_2 {
    /** Hands a DRM error to a listener. */
    public static class a_2 {
        public static void a(a_2 dispatcher, g_2 listener, Exception error) {
        }
    }
}
