package extractor;

/**
 * The FLAC stream info a seeker needs: the sample rate (Hz) and the number of samples.
 */
public final class StreamInfo {
    public final int sampleRate;
    public final long totalSamples;

    public StreamInfo(int sampleRate, long totalSamples) {
        this.sampleRate = sampleRate;
        this.totalSamples = totalSamples;
    }
}
