package parser;

/**
 * ExoPlayer's TimestampAdjuster as the splice-info section reader reads it: baseTimeUs is the last
 * unadjusted sample time and timeOffsetUs the offset added to it. Both start unset (Long.MIN_VALUE
 * + 1); until a base is set, the time read is that of the first sample.
 */
public final class TsPayloadReader {
    private static final long TIME_UNSET = -9223372036854775807L;

    public long baseTimeUs = TIME_UNSET;
    public long timeOffsetUs = TIME_UNSET;
    private final long firstSampleTimeUs;

    public TsPayloadReader(long firstSampleTimeUs) {
        this.firstSampleTimeUs = firstSampleTimeUs;
    }

    public synchronized long computeTimeUs() {
        return firstSampleTimeUs;
    }

    /** The offset added to each sample time. */
    public synchronized long getDurationUs() {
        return timeOffsetUs;
    }
}
