package extractor;

import java.io.IOException;

/**
 * Finds, in a window of the input, the position of the first packet at or after a target
 * timestamp (used by a binary search over the stream).
 */
public interface TimestampSeeker {
    SearchResult findSeekPosition(ExtractorInput input, long targetTimestamp) throws IOException;

    default void onSeekFinished() {
    }

    default void onRelease() {
    }
}
