// Stand-in for an internal of the AppLovin SDK (not served here): its ExoPlayer copy's cues decoder
// (obfuscated name).
package com.applovin.exoplayer2.i;

import java.util.ArrayDeque;

public final class c_2 {
    private final ArrayDeque<k_2> availableOutputBuffers = new ArrayDeque<>();

    /** Takes a used output buffer back for reuse. */
    public static void a(c_2 decoder, k_2 outputBuffer) {
        decoder.availableOutputBuffers.addFirst(outputBuffer);
    }
}
