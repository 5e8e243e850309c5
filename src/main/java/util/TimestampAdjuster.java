package util;

/**
 * Turns MPEG timestamps (90 kHz clock) into microseconds.
 */
public final class TimestampAdjuster {
    public long adjust(long pts90kHz) {
        return pts90kHz * 100L / 9L;
    }
}
