// Stand-in for an internal of AppLovin's ExoPlayer copy (not served here, obfuscated name): a media source event listener.
package com.applovin.exoplayer2.h;

public class q_2 {
    /** Hands a media load's data to a listener. */
    public static class a_2 {
        public static void c(a_2 dispatcher, q_2 listener, m_2 loadData) {
        }
    }
}
