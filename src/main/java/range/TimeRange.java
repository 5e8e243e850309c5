package range;

/**
 * One end of a range: a value that pairs of ranges compare.
 */
public final class TimeRange {
    public final long value;

    public TimeRange(long value) {
        this.value = value;
    }
}
