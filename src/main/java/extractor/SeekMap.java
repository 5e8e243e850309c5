package extractor;

/**
 * Maps a time in a stream to the byte positions to seek to.
 */
public interface SeekMap {
    boolean isSeekable();

    long getDurationUs();

    CommandResultListener getSeekPoints(long timeUs);
}
