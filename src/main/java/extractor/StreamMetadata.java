package extractor;

import app.media.metadata.MultiRoleHolder;

/**
 * Stream information for a seek table: the sample rate, the total number of samples and the table
 * (sample numbers in payload, byte offsets in owner).
 */
public final class StreamMetadata {
    public final int sampleRate;
    public final long totalSamples;
    public MultiRoleHolder seekTable;

    public StreamMetadata(int sampleRate, long totalSamples, MultiRoleHolder seekTable) {
        this.sampleRate = sampleRate;
        this.totalSamples = totalSamples;
        this.seekTable = seekTable;
    }

    public long getDurationUs() {
        return totalSamples * 1000000L / sampleRate;
    }
}
