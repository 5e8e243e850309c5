package source;

/**
 * Identifies a media period: the period's uid and, for an ad, its group and index.
 */
public final class MediaPeriodId {
    public final Object periodUid;
    public final long windowSequenceNumber;

    public MediaPeriodId(Object periodUid, long windowSequenceNumber) {
        this.periodUid = periodUid;
        this.windowSequenceNumber = windowSequenceNumber;
    }

    /** This id under another period uid (itself when the uid is the same). */
    public MediaPeriodId copyWithPeriodUid(Object newPeriodUid) {
        return java.util.Objects.equals(periodUid, newPeriodUid) ? this : new MediaPeriodId(newPeriodUid, windowSequenceNumber);
    }
}
