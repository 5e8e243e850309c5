// Stand-in for an internal of the AppLovin SDK (not served here): its ExoPlayer copy's binary
// search seeker (obfuscated name), of which only the time converter is named.
package com.applovin.exoplayer2.e;

public final class a_2 {
    private a_2() {
    }

    /** Converts a time (us) into the seek target unit of a stream. */
    public interface d_2 {
        long timeUsToTargetTime(long timeUs);
    }
}
