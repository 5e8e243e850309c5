// Stand-in for an internal of the AppLovin SDK (not served here): its ExoPlayer copy's FLAC stream
// metadata (obfuscated name).
package com.applovin.exoplayer2.e;

public final class p_2 {
    private final int sampleRate;
    private final long totalSamples;

    public p_2(int sampleRate, long totalSamples) {
        this.sampleRate = sampleRate;
        this.totalSamples = totalSamples;
    }

    /** The index of the sample at the time (us), within [0, totalSamples - 1]. */
    public long a(long timeUs) {
        long sample = timeUs * sampleRate / 1000000L;
        return Math.max(0L, Math.min(sample, totalSamples - 1L));
    }
}
