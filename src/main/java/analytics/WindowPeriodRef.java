package analytics;

/**
 * The window index and period id that a media source event is sent for.
 */
public final class WindowPeriodRef {
    public final int windowIndex;
    public final Object periodId;

    public WindowPeriodRef(int windowIndex, Object periodId) {
        this.windowIndex = windowIndex;
        this.periodId = periodId;
    }
}
