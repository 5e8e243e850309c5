package multitrack;

import extractor.CommandResultListener;

/**
 * The seek index of one track.
 */
public interface TrackIndex {
    CommandResultListener getSeekPoints(long timeUs);
}
