// Stand-in for an internal of the AppLovin SDK (not served here): its ExoPlayer copy's subtitle
// decoder (obfuscated name).
package com.applovin.exoplayer2.i;

import java.util.ArrayDeque;

public class d_2 {
    private final ArrayDeque<k_2> availableOutputBuffers = new ArrayDeque<>();

    /** Takes a used output buffer back for reuse. */
    public void a(k_2 outputBuffer) {
        availableOutputBuffers.addFirst(outputBuffer);
    }
}
