// Stand-in for an internal of AppLovin's ExoPlayer copy (not served here, obfuscated name): the audio renderer's event dispatcher; its listener is told of each event.
package com.applovin.exoplayer2.b;

import com.applovin.exoplayer2.c.h_2;
import com.applovin.exoplayer2.v_2;

public final class g_2 {
    /** The dispatcher's listener side: told of each input format change. */
    public static class a_2 {
        public static void f(a_2 dispatcher, v_2 format, h_2 evaluation) {
        }
    }
}
