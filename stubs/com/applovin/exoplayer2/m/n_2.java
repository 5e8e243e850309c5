// Stand-in for an internal of AppLovin's ExoPlayer copy (not served here, obfuscated name): the video renderer's event dispatcher.
package com.applovin.exoplayer2.m;

import com.applovin.exoplayer2.c.h_2;
import com.applovin.exoplayer2.v_2;

public final class n_2 {
    /** The dispatcher's listener side: told of each input format change. */
    public static class a_2 {
        public static void c(a_2 dispatcher, v_2 format, h_2 evaluation) {
        }
    }
}
