package ts;

/**
 * Hands out the track ids of one program: firstTrackId, then steps of trackIdIncrement; formatId
 * is "program/track". reset starts the sequence over.
 */
public class TrackIdGenerator {
    private static final int ID_UNSET = Integer.MIN_VALUE;

    private final String formatIdPrefix;
    private final int firstTrackId;
    private final int trackIdIncrement;
    public int trackId = ID_UNSET;
    public String formatId;

    public TrackIdGenerator(int programNumber, int firstTrackId, int trackIdIncrement) {
        this.formatIdPrefix = programNumber + "/";
        this.firstTrackId = firstTrackId;
        this.trackIdIncrement = trackIdIncrement;
    }

    public void reset() {
        trackId = ID_UNSET;
    }

    public void generateNewId() {
        trackId = trackId == ID_UNSET ? firstTrackId : trackId + trackIdIncrement;
        formatId = formatIdPrefix + trackId;
    }

    /** Throws IllegalStateException before the first generateNewId. */
    public void checkInitialized() {
        if (trackId == ID_UNSET) {
            throw new IllegalStateException("generateNewId() must be called before retrieving ids.");
        }
    }
}
