package section;

/**
 * Hands out track ids firstTrackId, firstTrackId + increment, ... ; reset starts the sequence over.
 */
public final class TrackIdGenerator {
    private static final int ID_UNSET = Integer.MIN_VALUE;

    private final int firstTrackId;
    private final int trackIdIncrement;
    public int trackId = ID_UNSET;

    public TrackIdGenerator(int firstTrackId, int trackIdIncrement) {
        this.firstTrackId = firstTrackId;
        this.trackIdIncrement = trackIdIncrement;
    }

    public void reset() {
        trackId = ID_UNSET;
    }

    public void nextId() {
        trackId = trackId == ID_UNSET ? firstTrackId : trackId + trackIdIncrement;
    }
}
