package session;

import source.MediaPeriodId;

/**
 * The window and period that a session event belongs to.
 */
public final class SessionEventArgs {
    public final int windowIndex;
    public final MediaPeriodId periodId;

    public SessionEventArgs(int windowIndex, MediaPeriodId periodId) {
        this.windowIndex = windowIndex;
        this.periodId = periodId;
    }
}
