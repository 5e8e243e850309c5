package extractor;

/**
 * Converts a time (us) into the seek target unit of a stream, such as a sample index.
 */
public interface TimeConverter {
    long timeUsToTargetTime(long timeUs);
}
