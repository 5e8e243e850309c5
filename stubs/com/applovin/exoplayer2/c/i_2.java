// Stand-in for an internal of the AppLovin SDK (not served here): its ExoPlayer copy's decoder
// output buffer (obfuscated name).
package com.applovin.exoplayer2.c;

public class i_2 {
    /** The decoder that takes a used output buffer back. */
    public interface a_2 {
        void releaseOutputBuffer(i_2 outputBuffer);
    }
}
