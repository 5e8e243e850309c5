package analytics;

/**
 * The time and period that an analytics event is reported at.
 */
public final class TrackBinding {
    public final long realtimeMs;
    public final Object periodId;

    public TrackBinding(long realtimeMs, Object periodId) {
        this.realtimeMs = realtimeMs;
        this.periodId = periodId;
    }
}
