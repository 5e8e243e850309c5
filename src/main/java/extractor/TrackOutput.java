package extractor;

/**
 * Receives the samples of one track.
 */
public interface TrackOutput {
    void format(player.Format format);

    void sampleData(int length, util.ParsableByteArray data);

    void sampleMetadata(long timeUs, int flags, int size, int offset, Object cryptoData);
}
